package s2;

/**
 * Stand-in for the Mobile Ads AdError (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names).
 */
public class a_2 {
    public final int code;
    public final String message;
    public final String domain;

    public a_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
