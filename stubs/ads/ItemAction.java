package ads;

/**
 * Stand-in for a Mobile Ads internal (play-services-ads is not served): an action applied to one
 * target object.
 */
public interface ItemAction {
    void sendTo(Object target);
}
