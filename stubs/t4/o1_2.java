package t4;

/**
 * Stand-in for the measurement flag supplier (the code names internals of the measurement SDK that
 * no published version exposes under those names).
 */
public interface o1_2 {
    Object zza_2();
}
