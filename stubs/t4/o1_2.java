package t4;

/**
 * Stand-in for the measurement flag supplier (play-services-measurement is not served).
 */
public interface o1_2 {
    Object zza_2();
}
