package h4;

/**
 * Stand-in for a Mobile Ads internal listener callback (play-services-ads is not served).
 */
public interface jd {
    void e(Object listener);
}
