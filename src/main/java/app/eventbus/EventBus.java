package app.eventbus;

import org.greenrobot.eventbus.EventBusException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * The delivery end of the event bus: hands a pending post's event to its subscriber.
 */
public class EventBus {
    /**
     * Posts are pooled for reuse up to this many.
     */
    public static final int MAX_POOL_SIZE = 10000;

    public final ThreadLocalPostState currentPostingThreadState = new ThreadLocalPostState(this);

    /**
     * Delivers the post's event to its subscription, after returning the post to the pool. A post
     * whose subscription was deactivated meanwhile is dropped.
     */
    public void invokeSubscriber(PendingPost pendingPost) {
        Object event = pendingPost.event;
        Subscription subscription = pendingPost.subscriber;
        releasePendingPost(pendingPost);
        if (subscription.active) {
            invokeSubscriber(subscription, event);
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
            throw new EventBusException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /**
     * Clears the post and returns it to {@link PendingPost#POOL} while the pool has room.
     */
    public static void releasePendingPost(PendingPost pendingPost) {
        pendingPost.event = null;
        pendingPost.subscriber = null;
        pendingPost.next = null;
        synchronized (PendingPost.POOL) {
            if (PendingPost.POOL.size() < MAX_POOL_SIZE) {
                PendingPost.POOL.add(pendingPost);
            }
        }
    }

    /**
     * Per-thread state of a posting in progress.
     */
    public static final class PostingThreadState {
        public final List<Object> eventQueue = new ArrayList<>();
        public boolean isPosting;
        public boolean isMainThread;
        public Subscription subscription;
        public Object event;
        public boolean canceled;

        public PostingThreadState() {
        }
    }
}
