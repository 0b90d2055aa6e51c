package h4;

/**
 * Stand-in for the Mobile Ads adapter creator handed to the settings manager (play-services-ads
 * is not served).
 */
public final class n00 {
}
