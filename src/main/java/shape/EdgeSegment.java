/*
 * Records a piece of an outline twice. operations holds the lines and arcs as drawn;
 * shadowOperations holds the same steps with zero-radius arcs between them that sweep the shadow
 * direction round each outward turn. Call set first, then lineTo or addArc in order; each step
 * updates the end point and shadow angle that the next step starts from. appendTo replays
 * operations into a path through a matrix, and connectShadow can turn the shadow to a final angle
 * such as endShadowAngle.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One edge or corner of an outline, recorded as lines and arcs in its own frame; a matrix places
 * it. The shadow operations follow the same steps, joined by an arc wherever the outline turns
 * outwards.
 */
public class EdgeSegment {

    /**
     * One step of an outline, added to a path from that path's current point.
     */
    public abstract static class ShadowOperation {
        public abstract void addTo(Path path);
    }

    static final class Line extends ShadowOperation {
        final float x, y;

        Line(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void addTo(Path path) {
            path.lineTo(x, y);
        }
    }

    static final class Arc extends ShadowOperation {
        final RectF oval;
        final float startAngle, sweepAngle;

        Arc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
            this.oval = new RectF(left, top, right, bottom);
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        @Override
        public void addTo(Path path) {
            // Passing false for forceMoveTo joins the arc to the current point with a line instead
            // of starting a new contour.
            path.arcTo(oval, startAngle, sweepAngle, false);
        }
    }

    public float startX, startY, endX, endY, endShadowAngle;
    /**
     * The direction, in degrees, that the shadow faces at the end of the last recorded step; each
     * step and each connecting arc is measured from it.
     */
    private float currentShadowAngle;
    private final List<ShadowOperation> operations = new ArrayList<>();
    public final List<ShadowOperation> shadowOperations = new ArrayList<>();

    // Starts again at (x, y) with no steps; the shadow will end at shadowStartAngle + shadowSweepAngle
    public void set(float x, float y, float shadowStartAngle, float shadowSweepAngle) {
        startX = endX = x;
        startY = endY = y;
        currentShadowAngle = shadowStartAngle;
        // The sum is wrapped by % 360, so a start of 180 with a sweep of 180 gives 0 rather than
        // 360.
        endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360;
        operations.clear();
        shadowOperations.clear();
    }

    public void lineTo(float x, float y) {
        Line line = new Line(x, y);
        operations.add(line);
        // The shadow of a line falls 270 degrees from its direction; a level line casts it upwards
        float angle = 270 + (float) Math.toDegrees(Math.atan((y - endY) / (x - endX)));
        // The start and end angles are equal because a line does not turn; a line from (0, 0) to
        // (10, 10) gives 270 + 45 = 315.
        addShadow(line, angle, angle);
        // The end point is updated only after the angle is taken, because the slope needs the
        // previous end point.
        endX = x;
        endY = y;
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        Arc arc = new Arc(left, top, right, bottom, startAngle, sweepAngle);
        operations.add(arc);
        float endAngle = startAngle + sweepAngle;
        // A negative sweep bends inwards, so its shadow runs on the other side of the arc
        boolean inside = sweepAngle < 0;
        // An outward arc starting at 180 and sweeping 90 keeps its shadow angles of 180 to 270;
        // sweeping -90 instead turns them into 0 and 270.
        addShadow(arc, inside ? (180 + startAngle) % 360 : startAngle, inside ? (180 + endAngle) % 360 : endAngle);
        // The end point lies on the oval at endAngle, at the centre plus half the width times the
        // cosine; the oval (0, 0, 8, 8) ending at 270 degrees gives (4, 0).
        endX = (left + right) * 0.5f + (right - left) / 2 * (float) Math.cos(Math.toRadians(endAngle));
        endY = (top + bottom) * 0.5f + (bottom - top) / 2 * (float) Math.sin(Math.toRadians(endAngle));
    }

    public void appendTo(Matrix transform, Path path) {
        // Only operations are drawn here; the connecting shadow arcs never reach the outline path.
        addAll(operations, transform, path);
    }

    /**
     * Turns the shadow from its current angle to angle round the end point. A turn of more than
     * 180 degrees is an inward corner, which casts no shadow.
     */
    public void connectShadow(float angle) {
        // An unchanged angle needs no arc, so no empty arc is added.
        if (currentShadowAngle == angle) {
            return;
        }
        // Adding 360 keeps the sweep non-negative for angles in [0, 360); turning from 300 to 30
        // gives 90, while turning from 30 to 300 gives 270 and is dropped below.
        float sweep = (angle - currentShadowAngle + 360) % 360;
        if (sweep > 180) {
            // This returns without moving currentShadowAngle, so the next step's connecting arc is
            // measured from the old direction.
            return;
        }
        // The oval is collapsed onto the end point, so the arc has zero radius: it adds no length
        // and only carries the change of direction.
        shadowOperations.add(new Arc(endX, endY, endX, endY, currentShadowAngle, sweep));
        currentShadowAngle = angle;
    }

    private void addShadow(ShadowOperation operation, float startAngle, float endAngle) {
        // Turning to the step's start angle first leaves no gap in the shadow before the step.
        connectShadow(startAngle);
        shadowOperations.add(operation);
        currentShadowAngle = endAngle;
    }

    // Each step is added in the segment's own frame: the path is taken there and brought back
    static void addAll(List<ShadowOperation> steps, Matrix transform, Path path) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        for (ShadowOperation step : steps) {
            // The whole path goes through the inverse and back for every step, so earlier steps
            // end where they were, and only the new step is placed by transform.
            path.transform(inverse);
            step.addTo(path);
            path.transform(transform);
        }
    }
}
