package ads;

/**
 * Stand-in for a Mobile Ads internal (play-services-ads is not served): told when a stage fails.
 */
public interface StageListener {
    void onStageFailed(Stage stage, String label, Throwable error);
}
