package flags;

/**
 * Stand-in for the measurement flag-source holder (the code names internals of the measurement SDK
 * that no published version exposes under those names).
 */
public final class FlagSources {
    public static FlagSource current = new FlagSource() {
    };

    private FlagSources() {
    }
}
