package z2;

/**
 * Stand-in for a Mobile Ads internal resource (play-services-ads is not served).
 */
public interface p {
    void D2();
}
