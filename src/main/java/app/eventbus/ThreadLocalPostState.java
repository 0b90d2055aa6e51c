package app.eventbus;

// Gives every thread its own posting state
public class ThreadLocalPostState extends ThreadLocal<EventBus.PostingThreadState> {
    public ThreadLocalPostState(EventBus eventBus) {
    }

    /**
     * Runs on each thread's first get, so threads never share a state object.
     */
    @Override
    public EventBus.PostingThreadState initialValue() {
        return new EventBus.PostingThreadState();
    }
}
