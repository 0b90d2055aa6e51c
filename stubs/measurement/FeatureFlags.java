package measurement;

/**
 * Stand-in for a measurement feature-flag supplier (the code names internals of the measurement SDK
 * that no published version exposes under those names). Every flag reads as its default, false.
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
