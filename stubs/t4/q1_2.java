package t4;

/**
 * Stand-in for the measurement flag holder (play-services-measurement is not served).
 */
public final class q1_2 {
    public static final p1_2 b = new p1_2() {
    };

    private q1_2() {
    }
}
