/*
 * Pairs a subscriber with its receiving method and an active flag that starts true and is read by
 * EventBus before each delivery.
 */
package app.eventbus;

import java.lang.reflect.Method;

/**
 * One subscriber object together with the method that receives its events.
 */
public final class Subscription {
    public final Object subscriber;
    public final Method method;
    /**
     * Cleared when the subscriber is unregistered; queued posts for an inactive subscription are
     * dropped instead of delivered.
     */
    public volatile boolean active;

    public Subscription(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
        // Starts active; the field is volatile, so a clear made on one thread is seen by a thread
        // delivering events.
        this.active = true;
    }
}
