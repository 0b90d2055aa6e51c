/*
 * Delivers queued events by reflection: a PendingPost names a Subscription and an event, and the
 * subscription's method is invoked on its subscriber with the event as the only argument. The
 * active flag is read at delivery time, so unregistering after a post was queued still stops that
 * post.
 */
package app.eventbus;

import org.greenrobot.eventbus.EventBusException;

import java.lang.reflect.InvocationTargetException;

/**
 * The delivery end of the event bus: hands a pending post's event to its subscriber.
 */
public class EventBus {
    /**
     * Delivers the post's event to its subscription. A post whose subscription was deactivated
     * meanwhile is dropped.
     */
    public void invokeSubscriber(PendingPost pendingPost) {
        if (pendingPost.subscriber.active) {
            invokeSubscriber(pendingPost.subscriber, pendingPost.event);
        }
    }

    /**
     * Calls the subscriber method with the event. An exception thrown by the subscriber is
     * rethrown wrapped in an EventBusException.
     */
    public void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // Method.invoke wraps whatever the subscriber throws in InvocationTargetException;
            // getCause unwraps it so the EventBusException carries the subscriber's own exception.
            throw new EventBusException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /**
     * Per-thread state of a posting in progress.
     */
    public static final class PostingThreadState {
    }
}
