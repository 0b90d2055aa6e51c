package ads;

/**
 * Stand-in for a Mobile Ads internal (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names): a stage together with its label.
 */
public class StageEvent {
    public final Object stage;
    public final String label;

    public StageEvent(Object stage, String label) {
        this.stage = stage;
        this.label = label;
    }
}
