package ads;

import app.eventbus.PendingPost;

/**
 * A first-in, first-out queue of pending posts, chained through {@link PendingPost#next}. All
 * methods lock the queue, so producers on any thread can feed a single consumer.
 */
public final class PendingPostQueue {
    private PendingPost head;
    private PendingPost tail;

    /**
     * Appends a post at the tail and wakes any thread waiting in {@link #poll(int)}.
     */
    public synchronized void enqueue(PendingPost pendingPost) {
        if (pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            head = tail = pendingPost;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    /**
     * Removes and returns the head post, or null when the queue is empty.
     */
    public synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
        }
        return pendingPost;
    }

    /**
     * Like {@link #poll()}, but first waits up to maxMillisToWait for a post when the queue is
     * empty.
     */
    public synchronized PendingPost poll(int maxMillisToWait) throws InterruptedException {
        if (head == null) {
            wait(maxMillisToWait);
        }
        return poll();
    }
}
