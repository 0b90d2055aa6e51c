/*
 * Lets a whole placed segment act as a single shadow step inside another list. addTo hands the
 * stored step list and matrix to EdgeSegment.addAll, which adds each step in the segment's frame
 * and maps it back through transform.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.List;

/**
 * The shadow operations of one placed segment, kept with copies of their list and matrix because
 * the segment and matrix are reused for the next outline.
 */
public class MatrixShadowOperation extends EdgeSegment.ShadowOperation {
    public final EdgeSegment segment;
    public final List<EdgeSegment.ShadowOperation> operations;
    public final Matrix transform;

    public MatrixShadowOperation(EdgeSegment segment, List<EdgeSegment.ShadowOperation> operations, Matrix transform) {
        this.segment = segment;
        this.operations = operations;
        this.transform = transform;
    }

    @Override
    public void addTo(Path path) {
        EdgeSegment.addAll(operations, transform, path);
    }
}
