package t4;

/**
 * Stand-in for the measurement flag holder (the code names internals of the measurement SDK that no
 * published version exposes under those names).
 */
public final class q1_2 {
    public static final p1_2 b = new p1_2() {
    };

    private q1_2() {
    }
}
