/*
 * Gives typed, non-null references to a player view's name label and score-and-bid label. The
 * constructor only stores the views it is passed, and getRoot returns the root typed as a plain
 * View.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixreza.batak.R;

/**
 * Binding for R.layout.view_player, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 * The layout is a merge: root is the PlayerView it is inflated into.
 */
public final class ViewPlayerBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView scoreAndBidCount;

    public ViewPlayerBinding(
            @NonNull View root,
            @NonNull TextView name,
            @NonNull TextView scoreAndBidCount) {
        this.root = root;
        this.name = name;
        this.scoreAndBidCount = scoreAndBidCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
