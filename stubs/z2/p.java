package z2;

/**
 * Stand-in for a Mobile Ads internal resource (the ad service needs Google Play services and
 * Google's servers, which this host lacks, and the code names internals of play-services-ads that
 * no published version exposes under those names).
 */
public interface p {
    void D2();
}
