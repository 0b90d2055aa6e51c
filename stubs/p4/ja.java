package p4;

/**
 * Stand-in for a measurement feature-flag supplier (the code names internals of the measurement SDK
 * that no published version exposes under those names). Every flag reads as its default, 0.
 */
public final class ja {
    public static final ja s = new ja();

    public Flags zza() {
        return Flags.DEFAULT;
    }

    /**
     * The flag values.
     */
    public interface Flags {
        Flags DEFAULT = () -> 0L;

        long D();
    }

    private ja() {
    }
}
