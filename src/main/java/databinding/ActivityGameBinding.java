package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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
        return root;
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        missingId: {
            id = R.id.GameActivityGameView;
            GameView GameActivityGameView = ViewBindings.findChildViewById(rootView, id);
            if (GameActivityGameView == null) {
                break missingId;
            }

            FrameLayout GameActivityLayout = (FrameLayout) rootView;

            return new ActivityGameBinding(
                    (FrameLayout) rootView,
                    GameActivityGameView,
                    GameActivityLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
