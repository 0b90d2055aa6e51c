package app.heartbeat;

import tasks.Task;

/**
 * Supplies the heartbeat header as a Task, not synchronously.
 */
public interface HeartBeatHeaderSource {
    Task<String> getHeartBeatHeader();
}
