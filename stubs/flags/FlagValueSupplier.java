package flags;

/**
 * Stand-in for the measurement flag-value supplier (the code names internals of the measurement SDK
 * that no published version exposes under those names).
 */
public interface FlagValueSupplier {
    Object get();
}
