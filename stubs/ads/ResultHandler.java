package ads;

/**
 * Stand-in for a Mobile Ads internal (play-services-ads is not served): reports a result to a
 * listener, or takes a failure.
 */
public interface ResultHandler {
    void reportTo(Object listener);

    void onFailure(Throwable e);
}
