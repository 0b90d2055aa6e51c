/*
 * Checks that HandlerPoster delivers its queued events when its message is handled on the main
 * looper. Two PendingPosts are put in its queue by hand and one message is sent. Nothing arrives
 * until the looper idles; then both events arrive in order on the main thread, and handlerActive
 * is false again.
 */
package libs1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.eventbus.EventBus;
import app.eventbus.HandlerPoster;
import app.eventbus.PendingPost;
import app.eventbus.Subscription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HandlerPosterTest {

    /**
     * Records each event and the thread it was delivered on, so the test can check both order and
     * thread.
     */
    public static class Subscriber {
        public final List<String> events = new ArrayList<>();
        public final List<Thread> threads = new ArrayList<>();

        public void onEvent(String event) {
            events.add(event);
            threads.add(Thread.currentThread());
        }
    }

    private static PendingPost post(Subscription subscription, Object event) {
        PendingPost post = new PendingPost();
        post.subscriber = subscription;
        post.event = event;
        return post;
    }

    @Test
    public void deliversQueuedEventsOnTheMainLooper() throws Exception {
        Subscriber subscriber = new Subscriber();
        Subscription subscription = new Subscription(subscriber, Subscriber.class.getMethod("onEvent", String.class));
        HandlerPoster poster = new HandlerPoster(new EventBus(), Looper.getMainLooper(), 10);

        poster.queue.enqueue(post(subscription, "first"));
        poster.queue.enqueue(post(subscription, "second"));
        // One message is enough to deliver both queued posts.
        poster.sendMessage(poster.obtainMessage());
        assertEquals(0, subscriber.events.size());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("first", "second"), subscriber.events);
        assertEquals(Looper.getMainLooper().getThread(), subscriber.threads.get(0));
        assertEquals(Looper.getMainLooper().getThread(), subscriber.threads.get(1));
        assertFalse(poster.handlerActive);
    }
}
