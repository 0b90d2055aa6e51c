/*
 * Delivers queued pending posts to the event bus on a looper thread, in time-limited slices. When
 * one message runs past maxMillisInsideHandler, the poster sends itself a new message and gives
 * the looper back, so a long queue does not block other messages on that thread.
 */
package app.eventbus;

import ads.PendingPostQueue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public class HandlerPoster extends Handler {
    public final EventBus eventBus;
    /**
     * Stays true while a drain is scheduled or running; it is cleared only when the queue is found
     * empty under the lock, or when delivery throws.
     */
    public boolean handlerActive;
    /**
     * Time budget per handler message, checked only after each full delivery, so a slow subscriber
     * can overrun it.
     */
    public final int maxMillisInsideHandler;
    public final PendingPostQueue queue = new PendingPostQueue();

    public HandlerPoster(EventBus eventBus, Looper looper, int maxMillisInsideHandler) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandler = maxMillisInsideHandler;
    }

    // Delivers queued posts until the queue is empty or the time slice is used up, then reschedules itself
    @Override
    public void handleMessage(Message message) {
        try {
            // Taken once per message, so the budget covers the whole drain and not each single
            // post.
            long uptimeMillis = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = this.queue.poll();
                if (pendingPost == null) {
                    // Re-polls while holding this object's lock, so the empty check and clearing
                    // the flag happen as one step for any code that locks on the same poster.
                    synchronized (this) {
                        pendingPost = this.queue.poll();
                        if (pendingPost == null) {
                            this.handlerActive = false;
                            return;
                        }
                    }
                }
                this.eventBus.invokeSubscriber(pendingPost);
                // For example, with a 10 ms budget and posts that take 4 ms each, the third post
                // ends at 12 ms, and the handler then reschedules.
                if (SystemClock.uptimeMillis() - uptimeMillis >= this.maxMillisInsideHandler) {
                    if (sendMessage(obtainMessage())) {
                        this.handlerActive = true;
                        return;
                    } else {
                        throw new EventBusException("Could not send handler message");
                    }
                }
            }
        } catch (Throwable e) {
            // Clears the flag before rethrowing, so a later message can start a new drain.
            this.handlerActive = false;
            throw e;
        }
    }
}
