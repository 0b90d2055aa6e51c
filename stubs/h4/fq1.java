package h4;

/**
 * Stand-in for a Mobile Ads internal aggregator (play-services-ads is not served).
 */
public final class fq1 {
    public fq1() {
    }
}
