package callback;

/**
 * Marker shared by callback interfaces.
 */
public interface BaseCallback {
}
