/*
 * Checks ContextActionMode driving an AppCompat ActionMode.Callback: the title that is set reads
 * back, a menu item's action reaches onActionItemClicked, and finishing twice calls
 * onDestroyActionMode only once. The calls list records the callback's events in order, so the
 * final assert checks both their count and their sequence.
 */
package libs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ActionBarContextView;

import actionmode.ContextActionMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextActionModeTest {

    @Test
    public void showsTitlePassesMenuClicksAndFinishesOnce() {
        // ActionBarContextView reads AppCompat theme attributes, so the application context is
        // first wrapped in an AppCompat theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<String> calls = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // List.add returns true, so the click counts as handled, and
                // performIdentifierAction is expected to report true.
                return calls.add("click " + item.getTitle());
            }

            public void onDestroyActionMode(ActionMode mode) {
                calls.add("destroy");
            }
        };
        ContextActionMode mode = new ContextActionMode(context, new ActionBarContextView(context), callback, false);

        mode.setTitle("Pick");
        assertEquals("Pick", mode.getTitle());
        mode.getMenu().add(0, 7, 0, "Copy");
        assertTrue(mode.getMenu().performIdentifierAction(7, 0));
        mode.finish();
        // The second call must find the mode already finished and add nothing.
        mode.finish();
        assertEquals(Arrays.asList("click Copy", "destroy"), calls);
    }
}
