/*
 * Checks that SwipeDismissDelegate.perform, with an end-to-start SwipeDismissBehavior, slides a
 * 120-pixel view out by its full width, makes it fully transparent at once and returns true.
 */
package libs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.swipe.SwipeDismissDelegate;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissDelegateTest {

    @Test
    public void dismissSlidesTheViewOutAndHidesIt() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 120, 40);
        SwipeDismissDelegate dismiss = new SwipeDismissDelegate(new SwipeDismissBehavior<>(), SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);

        assertTrue(dismiss.perform(view, null));
        // In the default left-to-right layout, end-to-start moves the view leftward, so its left
        // edge goes from 0 to -120.
        assertEquals(-120, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
    }
}
