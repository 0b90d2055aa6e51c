/*
 * Source of a heartbeat header string, delivered asynchronously as a Task.
 */
package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatHeaderSource {
    Task<String> getHeartBeatHeader();
}
