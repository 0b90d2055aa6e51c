package app.heartbeat;

/**
 * Marks a component that uses heartbeats; heartbeats are flushed only while at least one
 * consumer is registered.
 */
public interface HeartBeatConsumer {
}
