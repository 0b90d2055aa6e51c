package h4;

/**
 * Stand-in for a Mobile Ads internal listener callback (play-services-ads is not served).
 */
public interface mr0 {
    void e(Object listener);
}
