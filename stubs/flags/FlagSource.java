package flags;

/**
 * Stand-in for a measurement flag source (the code names internals of the measurement SDK that no
 * published version exposes under those names).
 */
public interface FlagSource {
}
