/*
 * Keeps posts in arrival order using only head and tail references; enqueue links a post after the
 * tail and poll unlinks the head, each in constant time without scanning.
 */
package ads;

import app.eventbus.PendingPost;

/**
 * A first-in, first-out queue of pending posts, chained through {@link PendingPost#next}. All
 * methods lock the queue, so producers on any thread can feed a single consumer.
 */
public final class PendingPostQueue {
    /**
     * head and tail are null together exactly when the queue is empty.
     */
    private PendingPost head;
    private PendingPost tail;

    /**
     * Appends a post at the tail.
     */
    public synchronized void enqueue(PendingPost pendingPost) {
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else {
            head = tail = pendingPost;
        }
    }

    /**
     * Removes and returns the head post, or null when the queue is empty.
     */
    public synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                // The last post was just taken, so tail is reset as well; the next enqueue then
                // takes the empty-queue branch and sets both ends.
                tail = null;
            }
        }
        return pendingPost;
    }
}
