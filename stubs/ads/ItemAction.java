package ads;

/**
 * Stand-in for a Mobile Ads internal (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names): an action applied to one target object.
 */
public interface ItemAction {
    void sendTo(Object target);
}
