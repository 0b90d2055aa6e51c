package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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

    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_player, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPlayerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.scoreAndBidCount;
            TextView scoreAndBidCount = ViewBindings.findChildViewById(rootView, id);
            if (scoreAndBidCount == null) {
                break missingId;
            }

            return new ViewPlayerBinding(rootView, name, scoreAndBidCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
