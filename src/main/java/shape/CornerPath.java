/*
 * Ignores center and interpolation and appends a single line to (length, 0), which CornerShape
 * uses as its straight default.
 */
package shape;

/**
 * The path between two corners, drawn from (0, 0) along the x axis; a straight line unless a
 * subclass shapes it. center is the distance from its end to the middle of the bounds.
 */
public class CornerPath {
    public void apply(float length, float center, float interpolation, EdgeSegment out) {
        out.lineTo(length, 0);
    }
}
