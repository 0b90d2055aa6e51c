package shape;

/**
 * A shape a JsonParser reads its settings for.
 */
public interface Shape {
}
