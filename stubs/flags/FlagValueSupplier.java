package flags;

/**
 * Stand-in for the measurement flag-value supplier (play-services-measurement is not served).
 */
public interface FlagValueSupplier {
    Object get();
}
