package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import androidx.core.view.ViewCompat;

// Accessibility action that dismisses the view by sliding it out towards the swipe direction
public class SwipeDismissDelegate implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;
    // The behavior keeps its direction to itself, so the caller that set it passes it here too
    public final int swipeDirection;

    public SwipeDismissDelegate(SwipeDismissBehavior swipeDismissBehavior, int swipeDirection) {
        this.behavior = swipeDismissBehavior;
        this.swipeDirection = swipeDirection;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        boolean flag = false;
        if (this.behavior.canSwipeDismissView(view)) {
            // flag first holds the RTL test and is then reused for the slide direction.
            if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                flag = true;
            }
            int direction = this.swipeDirection;
            // Dismiss to the left for start-to-end in RTL or end-to-start in LTR
            if ((direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && flag) || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !flag)) {
                flag = true;
            } else {
                flag = false;
            }
            int width = view.getWidth();
            // A full-width offset moves the view completely outside its bounds; negating it slides
            // the view left instead of right.
            if (flag) {
                width = -width;
            }
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            Objects.requireNonNull(this.behavior);
            return true;
        }
        // Views the behavior refuses to dismiss leave the action unhandled.
        return false;
    }
}
