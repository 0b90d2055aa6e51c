/*
 * Locks the controller, the same monitor HeartBeatHeaderTask takes, so storing a day never
 * interleaves with reading and clearing the store.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

/**
 * Records today's heartbeat for the current user agent.
 */
public final class FlushHeartBeatsTask implements Callable<Void> {
    public final HeartBeatController controller;

    public FlushHeartBeatsTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public Void call() {
        synchronized (controller) {
            // The clock is read when call runs, not when the task is built.
            controller.storeProvider.get().storeHeartBeat(System.currentTimeMillis(), controller.publisherProvider.get().getUserAgent());
        }
        return null;
    }
}
