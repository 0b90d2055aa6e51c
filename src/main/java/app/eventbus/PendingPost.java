/*
 * Queue node that links an event and its subscription to the next node, with a static pool list.
 */
package app.eventbus;

import java.util.ArrayList;
import java.util.List;

public final class PendingPost {
    public static final List<PendingPost> POOL = new ArrayList<>();
    public Object event;
    public PendingPost next;
    public Subscription subscriber;
}
