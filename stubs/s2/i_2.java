package s2;

/**
 * Stand-in for the Mobile Ads LoadAdError (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names).
 */
public class i_2 extends a_2 {
    public i_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
