package s2;

/**
 * Stand-in for the Mobile Ads AdRequest (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names).
 */
public class d_2 {
}
