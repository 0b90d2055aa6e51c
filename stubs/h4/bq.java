package h4;

/**
 * Stand-in for the Mobile Ads initialization status kept when initialization is unavailable
 * (play-services-ads is not served).
 */
public final class bq {
    public bq(cq manager, int state) {
    }
}
