/*
 * Builds a closed Path for a rectangle whose four sides and corners are shaped by a CornerShape. A
 * first pass fills each side's segment and placement matrix and places the corner after it; a
 * second pass appends each side, then its corner. Corners that overlap a side are gathered in a
 * separate path and unioned at the end. With a listener, every side and corner also stores a
 * shadow operation on the listener's drawable. The scratch fields are overwritten by each build,
 * so one instance serves one build at a time.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import common.EdgeTreatment;

import java.util.ArrayList;
import java.util.BitSet;

public class CornerPathBuilder {

    /**
     * Holds one builder, created when this holder class is first used, for callers that share a
     * single instance.
     */
    public static class SharedHolder {
        public static final CornerPathBuilder instance = new CornerPathBuilder();
    }

    public static final class BuildParams {
        public final float interpolation;
        public final RectF bounds;
        public final CornerShape shape;
        public final Path path;
        public final EdgeListener listener;

        public BuildParams(
            CornerShape shape,
            float interpolation,
            RectF bounds,
            EdgeListener listener,
            Path path) {

            this.listener = listener;
            this.shape = shape;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }
    public interface EdgeListener {
    }

    /**
     * Each array is indexed by side 0 to 3 in tracing order; slot i holds side i's segment, its
     * placement transform, and the transform for the corner that follows it.
     */
    public final EdgeSegment[] edges = new EdgeSegment[4];
    public final Matrix[] matrices = new Matrix[4];
    public final Matrix[] inverseMatrices = new Matrix[4];
    public final PointF tmpPoint = new PointF();
    public final Path extraPath = new Path();
    public final Path rectPath = new Path();
    public final EdgeSegment tmpSegment = new EdgeSegment();
    public final float[] tmpPoints = new float[2];
    public final float[] tmpPoints2 = new float[2];
    public final Path cornerArc = new Path();
    public final Path edgeBoundsPath = new Path();
    /**
     * When false, corners skip the overlap tests and always go straight into the main path.
     */
    public boolean clipEnabled = true;

    public CornerPathBuilder() {
        for (int i = 0; i < 4; i++) {
            edges[i] = new EdgeSegment();
            matrices[i] = new Matrix();
            inverseMatrices[i] = new Matrix();
        }
    }

    public void buildPath(
        CornerShape shape,
        float interpolation,
        RectF bounds,
        EdgeListener listener,
        Path path) {

        // Rewinding clears paths from an earlier build; rectPath then holds the plain bounds,
        // later subtracted from overlapping corners.
        path.rewind();
        extraPath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);
        BuildParams params = new BuildParams(shape, interpolation, bounds, listener, path);
        // All four sides are prepared before any is drawn, because the corner after side 3 reads
        // side 0's segment and matrix.
        for (int edge = 0; edge < 4; ++edge) {
            prepareCorner(params, edge);
            prepareEdgeMatrix(edge);
        }
        for (int edge = 0; edge < 4; ++edge) {
            appendEdge(params, edge);
            appendCorner(params, edge);
        }
        path.close();
        extraPath.close();
        // The set-aside corners are merged in only if any were recorded.
        if (!extraPath.isEmpty()) {
            path.op(extraPath, Path.Op.UNION);
        }
    }

    /**
     * Maps the side's end point into view space and measures its distance from the bounds centre,
     * along x for sides 1 and 3 and along y otherwise. For example, a mapped x of 80 in bounds 0
     * to 100 gives |50 - 80| = 30.
     */
    public final float edgeDistance(RectF bounds, int edge) {
        tmpPoints[0] = edges[edge].endX;
        tmpPoints[1] = edges[edge].endY;
        matrices[edge].mapPoints(tmpPoints);
        if ((edge == 1) || (edge == 3)) {
            return Math.abs(bounds.centerX() - tmpPoints[0]);
        } else {
            return Math.abs(bounds.centerY() - tmpPoints[1]);
        }
    }

    /**
     * Anchors the corner transform at the side's mapped end point with the same rotation as the
     * side, so corner segments begin where the side ends.
     */
    public final void prepareEdgeMatrix(int edge) {
        tmpPoints[0] = edges[edge].endX;
        tmpPoints[1] = edges[edge].endY;
        matrices[edge].mapPoints(tmpPoints);
        inverseMatrices[edge].reset();
        inverseMatrices[edge].setTranslate(tmpPoints[0], tmpPoints[1]);
        inverseMatrices[edge].preRotate((edge + 1) * 90);
    }

    /**
     * The INTERSECT operation changes the caller's path in place, leaving only its overlap with
     * the side's outline; the result is true when that overlap has non-empty bounds.
     */
    public final boolean intersectsBounds(Path path, int edge) {
        edgeBoundsPath.reset();
        edges[edge].appendTo(matrices[edge], edgeBoundsPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        edgeBoundsPath.computeBounds(bounds, true);
        // Keeps only the part of the path that overlaps the edge path
        path.op(edgeBoundsPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        return !bounds.isEmpty() || ((bounds.width() > 1) && (bounds.height() > 1));
    }

    public final void appendEdge(BuildParams p, int edgeIndex) {
        tmpPoints[0] = edges[edgeIndex].startX;
        tmpPoints[1] = edges[edgeIndex].startY;
        matrices[edgeIndex].mapPoints(tmpPoints);
        // Side 0 opens the contour; each later side draws a line from the path's current point to
        // its own start.
        if (edgeIndex == 0) {
            p.path.moveTo(tmpPoints[0], tmpPoints[1]);
        } else {
            p.path.lineTo(tmpPoints[0], tmpPoints[1]);
        }
        edges[edgeIndex].appendTo(matrices[edgeIndex], p.path);
        // A listener must be a ShapePathDrawable.PathListener or the cast throws. The side's flag
        // bit is cleared, and the stored operation gets its own copy of the transform because
        // prepareCorner resets the matrix on the next build.
        if (p.listener != null) {
            EdgeSegment segment = edges[edgeIndex];
            Matrix transform = matrices[edgeIndex];
            ShapePathDrawable.PathListener pathListener = (ShapePathDrawable.PathListener) p.listener;
            BitSet shadowOpFlags = pathListener.drawable.shadowOpFlags;
            shadowOpFlags.set(edgeIndex, false);
            EdgeSegment.ShadowOperation[] shadowOps = pathListener.drawable.edgeShadowOps;
            segment.connectShadow(segment.endShadowAngle);
            Matrix transformCopy = new Matrix(transform);
            ArrayList operations = new ArrayList<>(segment.shadowOperations);
            shadowOps[edgeIndex] = new MatrixShadowOperation(segment, operations, transformCopy);
        }
    }

    public final void appendCorner(BuildParams p, int edge) {
        int nextEdge = (edge + 1) % 4;
        tmpPoints[0] = edges[edge].endX;
        tmpPoints[1] = edges[edge].endY;
        matrices[edge].mapPoints(tmpPoints);
        tmpPoints2[0] = edges[nextEdge].startX;
        tmpPoints2[1] = edges[nextEdge].startY;
        matrices[nextEdge].mapPoints(tmpPoints2);
        // Gap between this side's end and the next side's start, minus 0.001 and never below 0: an
        // end at (100, 10) and a next start at (90, 0) give 14.142 - 0.001 = 14.141.
        float maxDistance =
            Math.max(
                (float)
                    Math.hypot(
                        tmpPoints[0] - tmpPoints2[0], tmpPoints[1] - tmpPoints2[1]) - 0.001f,
                0);
        float distance = edgeDistance(p.bounds, edge);
        tmpSegment.set(0, 0, 270, 0);
        // Sides 0 to 3 pick the top-left, top-right, bottom-right and bottom-left corner paths.
        CornerShape shape = p.shape;
        (edge != 1
            ? edge != 2
                ? edge != 3 ? shape.cornerPathTopLeft : shape.cornerPathBottomLeft
                : shape.cornerPathBottomRight
            : shape.cornerPathTopRight)
            .apply(maxDistance, distance, p.interpolation, tmpSegment);
        cornerArc.reset();
        tmpSegment.appendTo(inverseMatrices[edge], cornerArc);
        // When the first test succeeds, the second is skipped; either test trims cornerArc in
        // place before the next step runs.
        if (clipEnabled
            && (intersectsBounds(cornerArc, edge)
            || intersectsBounds(cornerArc, nextEdge))) {
            cornerArc.op(cornerArc, rectPath, Path.Op.DIFFERENCE);
            // Corner path overlaps an edge, so it is kept apart and merged in at the end
            tmpPoints[0] = tmpSegment.startX;
            tmpPoints[1] = tmpSegment.startY;
            inverseMatrices[edge].mapPoints(tmpPoints);
            extraPath.moveTo(tmpPoints[0], tmpPoints[1]);
            tmpSegment.appendTo(inverseMatrices[edge], extraPath);
        } else {
            tmpSegment.appendTo(inverseMatrices[edge], p.path);
        }
        // Corner shadows use flag bits 4 to 7 and the cornerShadowOps array, apart from the side
        // entries at bits 0 to 3.
        if (p.listener != null) {
            EdgeSegment segment = tmpSegment;
            Matrix transform = inverseMatrices[edge];
            ShapePathDrawable.PathListener pathListener = (ShapePathDrawable.PathListener) p.listener;
            BitSet shadowOpFlags = pathListener.drawable.shadowOpFlags;
            shadowOpFlags.set(edge + 4, false);
            EdgeSegment.ShadowOperation[] shadowOps = pathListener.drawable.cornerShadowOps;
            segment.connectShadow(segment.endShadowAngle);
            Matrix transformCopy = new Matrix(transform);
            ArrayList operations = new ArrayList<>(segment.shadowOperations);
            shadowOps[edge] = new MatrixShadowOperation(segment, operations, transformCopy);
        }
    }

    /**
     * Fills the side's segment from its edge treatment, sized by the matching corner. Side 0 uses
     * cornerTopLeft and anchors at (right, top) turned 90 degrees. Sides 1, 2 and 3 anchor at
     * (right, bottom), (left, bottom) and (left, top), turned 180, 270 and 360.
     */
    public final void prepareCorner(BuildParams p, int edge) {
        final EdgeTreatment edgeTreatment;
        final CornerTreatment cornerTreatment;
        switch (edge) {
            case 1:
                edgeTreatment = p.shape.edgeRight;
                cornerTreatment = p.shape.cornerTopRight;
                break;
            case 2:
                edgeTreatment = p.shape.edgeBottom;
                cornerTreatment = p.shape.cornerBottomRight;
                break;
            case 3:
                edgeTreatment = p.shape.edgeLeft;
                cornerTreatment = p.shape.cornerBottomLeft;
                break;
            default:
                cornerTreatment = p.shape.cornerTopLeft;
                edgeTreatment = p.shape.edgeTop;
                break;
        }
        float size = cornerTreatment.getCornerSize(p.bounds);
        edgeTreatment.apply(edges[edge], 90, p.interpolation, size);
        float startAngle = 90 * (edge + 1);
        matrices[edge].reset();
        switch (edge) {
            case 1:
                tmpPoint.set(p.bounds.right, p.bounds.bottom);
                break;
            case 2:
                tmpPoint.set(p.bounds.left, p.bounds.bottom);
                break;
            case 3:
                tmpPoint.set(p.bounds.left, p.bounds.top);
                break;
            default:
                tmpPoint.set(p.bounds.right, p.bounds.top);
                break;
        }
        matrices[edge].setTranslate(tmpPoint.x, tmpPoint.y);
        matrices[edge].preRotate(startAngle);
    }
}
