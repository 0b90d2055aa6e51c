package h4;

/**
 * Stand-in for the Mobile Ads flag reader (play-services-ads is not served): d.c.a(flag) gives a
 * flag's value.
 */
public final class on {
    public static final on d = new on();

    public final Reader c = new Reader();

    /**
     * Reads a flag.
     */
    public static final class Reader {
        public boolean a(Object flag) {
            return Boolean.TRUE.equals(flag);
        }
    }
}
