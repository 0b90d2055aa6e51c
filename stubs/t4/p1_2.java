package t4;

/**
 * Stand-in for a measurement flag type (the code names internals of the measurement SDK that no
 * published version exposes under those names).
 */
public interface p1_2 {
}
