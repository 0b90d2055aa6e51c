package h4;

/**
 * Stand-in for the Mobile Ads initialization status kept when initialization is unavailable (the ad
 * service needs Google Play services and Google's servers, which this host lacks, and the code
 * names internals of play-services-ads that no published version exposes under those names).
 */
public final class bq {
    public bq(cq manager, int state) {
    }
}
