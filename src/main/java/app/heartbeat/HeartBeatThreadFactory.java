/*
 * One shared instance gives every heartbeat thread the same fixed name, which makes them easy to
 * pick out in thread dumps; the private constructor allows no other instance.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

/**
 * Names the threads that read and write heartbeats.
 */
public final class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    private HeartBeatThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "heartbeat-information-executor");
    }
}
