package h4;

/**
 * Stand-in for a Mobile Ads internal value holder (the ad service needs Google Play services and
 * Google's servers, which this host lacks, and the code names internals of play-services-ads that
 * no published version exposes under those names).
 */
public final class p01 {
    public final int value;

    public p01(int value) {
        this.value = value;
    }
}
