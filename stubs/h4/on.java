package h4;

/**
 * Stand-in for the Mobile Ads flag reader (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names): d.c.a(flag) gives a flag's value.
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
