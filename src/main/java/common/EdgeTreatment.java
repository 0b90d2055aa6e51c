/*
 * Starts at (0, r) with r = size * interpolation and arcs from 180 degrees through angle inside a
 * square of side 2r; for example size 8, interpolation 0.5 and angle 90 end at (4, 0).
 */
package common;

import shape.EdgeSegment;

/**
 * Draws a round corner of the given size, turning through angle degrees; interpolation scales
 * the size, so 0 gives a sharp corner.
 */
public class EdgeTreatment {
    public void apply(EdgeSegment out, float angle, float interpolation, float size) {
        float radius = size * interpolation;
        out.set(0, radius, 180, 180 - angle);
        out.addArc(0, 0, 2 * radius, 2 * radius, 180, angle);
    }
}
