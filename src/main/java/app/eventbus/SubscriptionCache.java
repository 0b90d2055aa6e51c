/*
 * Loading this class runs a static initializer that creates a concurrent hash map and keeps no
 * reference to it.
 */
package app.eventbus;

import java.util.concurrent.ConcurrentHashMap;

public class SubscriptionCache {
    static {
        new ConcurrentHashMap<>();
    }
}
