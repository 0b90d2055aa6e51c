/*
 * Checks that the shared CornerPathBuilder, given a CornerShape whose four corners all measure 20,
 * traces a 100 by 60 outline that reaches every edge of its bounds but leaves out the corners.
 * Native graphics mode gives Path and Region real geometry, so the bounds and the hit tests are
 * actually computed.
 */
package libs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shape.CornerPathBuilder;
import shape.CornerShape;
import shape.CornerTreatment;
import shape.ShapePathDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CornerPathBuilderTest {

    @Test
    public void roundedOutlineFillsItsBoundsExceptTheCorners() {
        CornerShape shape = new CornerShape();
        // The treatment ignores the bounds it receives and gives 20 for every corner.
        CornerTreatment twenty = bounds -> 20;
        shape.cornerTopLeft = shape.cornerTopRight = shape.cornerBottomRight = shape.cornerBottomLeft = twenty;
        Path path = new Path();
        CornerPathBuilder.SharedHolder.instance.buildPath(shape, 1, new RectF(0, 0, 100, 60),
                new ShapePathDrawable.PathListener(new ShapePathDrawable()), path);

        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(0, bounds.left, 0.01f);
        assertEquals(0, bounds.top, 0.01f);
        assertEquals(100, bounds.right, 0.01f);
        assertEquals(60, bounds.bottom, 0.01f);
        Region region = new Region();
        region.setPath(path, new Region(0, 0, 100, 60));
        assertTrue(region.contains(50, 30));
        assertTrue(region.contains(1, 30));
        // (2,2) and (97,57) lie only 2 or 3 units in from a corner, well within its 20, while
        // (1,30) sits beside the straight left edge.
        assertFalse(region.contains(2, 2));
        assertFalse(region.contains(97, 57));
    }
}
