package ads;

import java.util.Map;

/**
 * Stand-in for a Mobile Ads internal (play-services-ads is not served): sends a named message
 * with its parameters to the ad's JavaScript.
 */
public interface JsMessageTarget {
    void sendMessage(String name, Map<String, ?> params);
}
