package s2;

/**
 * Stand-in for the Mobile Ads LoadAdError (play-services-ads is not served).
 */
public class i_2 extends a_2 {
    public i_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
