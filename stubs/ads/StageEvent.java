package ads;

/**
 * Stand-in for a Mobile Ads internal (play-services-ads is not served): a stage together with its
 * label.
 */
public class StageEvent {
    public final Object stage;
    public final String label;

    public StageEvent(Object stage, String label) {
        this.stage = stage;
        this.label = label;
    }
}
