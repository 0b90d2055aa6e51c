package s2;

/**
 * Stand-in for the Mobile Ads AdRequest (play-services-ads is not served).
 */
public class d_2 {
}
