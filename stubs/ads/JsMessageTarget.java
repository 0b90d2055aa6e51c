package ads;

import java.util.Map;

/**
 * Stand-in for a Mobile Ads internal (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names): sends a named message with its parameters to the
 * ad's JavaScript.
 */
public interface JsMessageTarget {
    void sendMessage(String name, Map<String, ?> params);
}
