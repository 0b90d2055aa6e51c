package t4;

/**
 * Stand-in for a measurement flag type (play-services-measurement is not served).
 */
public interface p1_2 {
}
