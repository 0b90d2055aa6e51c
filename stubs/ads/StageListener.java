package ads;

/**
 * Stand-in for a Mobile Ads internal (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names): told when a stage fails.
 */
public interface StageListener {
    void onStageFailed(Stage stage, String label, Throwable error);
}
