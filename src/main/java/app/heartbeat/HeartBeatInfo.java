package app.heartbeat;

/**
 * Marks a source of heartbeat information.
 */
public interface HeartBeatInfo {
}
