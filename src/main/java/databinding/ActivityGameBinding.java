/*
 * Gives typed, non-null references to the game screen's views. The constructor only stores what it
 * is handed, so whoever builds it must pass the right views, and getRoot returns the stored root.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixreza.batak.R;
import com.ixreza.batak.view.GameView;

/**
 * Binding for R.layout.activity_game, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 * GameActivityLayout is the root FrameLayout itself.
 */
public final class ActivityGameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final GameView GameActivityGameView;

    @NonNull
    public final FrameLayout GameActivityLayout;

    public ActivityGameBinding(
            @NonNull FrameLayout root,
            @NonNull GameView GameActivityGameView,
            @NonNull FrameLayout GameActivityLayout) {
        this.root = root;
        this.GameActivityGameView = GameActivityGameView;
        this.GameActivityLayout = GameActivityLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The return type is FrameLayout rather than View, which a covariant override allows, so
        // callers can add children without a cast.
        return root;
    }
}
