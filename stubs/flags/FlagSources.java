package flags;

/**
 * Stand-in for the measurement flag-source holder (play-services-measurement is not served).
 */
public final class FlagSources {
    public static FlagSource current = new FlagSource() {
    };

    private FlagSources() {
    }
}
