package ads;

/**
 * Stand-in for a Mobile Ads internal (play-services-ads is not served): a stage of an ad request.
 */
public interface Stage {
}
