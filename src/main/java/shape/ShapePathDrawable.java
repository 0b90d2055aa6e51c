/*
 * For each outline, keeps one shadow step per edge and one per corner in two arrays of four
 * indexed alike, beside an eight-bit set. Array entries stay null until a build stores one, and
 * PathListener only keeps a reference to the drawable it was given.
 */
package shape;

import java.util.BitSet;

/**
 * Keeps the shadow operations of the last outline built for it, one per edge and one per corner,
 * and a flag bit for each (edges 0 to 3, corners 4 to 7).
 */
public class ShapePathDrawable {
    public final BitSet shadowOpFlags = new BitSet(8);
    public final EdgeSegment.ShadowOperation[] edgeShadowOps = new EdgeSegment.ShadowOperation[4];
    public final EdgeSegment.ShadowOperation[] cornerShadowOps = new EdgeSegment.ShadowOperation[4];

    /**
     * Given to CornerPathBuilder, it stores what each build makes into its drawable.
     */
    public static class PathListener implements CornerPathBuilder.EdgeListener {
        public final ShapePathDrawable drawable;

        public PathListener(ShapePathDrawable drawable) {
            this.drawable = drawable;
        }
    }
}
