package measurement;

/**
 * Stand-in for a measurement feature-flag supplier (play-services-measurement is not served).
 * Every flag reads as its default, false.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public Flag get() {
        return Flag.DEFAULT;
    }

    /**
     * One flag's value.
     */
    public interface Flag {
        Flag DEFAULT = () -> false;

        boolean value();
    }

    private FeatureFlags() {
    }
}
