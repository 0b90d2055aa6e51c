package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixreza.batak.R;

/**
 * Binding for R.layout.view_change_cards, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 * primaryView is the OK button (okButton), secondaryView the Cancel button (cancelButton);
 * changeCardsLayout is the root LinearLayout itself.
 */
public final class ChangeCardsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout changeCardsLayout;

    @NonNull
    public final AppCompatButton secondaryView;

    @NonNull
    public final AppCompatButton primaryView;

    @NonNull
    public final TextView titleTextView;

    public ChangeCardsBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout changeCardsLayout,
            @NonNull AppCompatButton secondaryView,
            @NonNull AppCompatButton primaryView,
            @NonNull TextView titleTextView) {
        this.root = root;
        this.changeCardsLayout = changeCardsLayout;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChangeCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_change_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeCardsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        missingId: {
            LinearLayout changeCardsLayout = (LinearLayout) rootView;

            id = R.id.cancelButton;
            AppCompatButton secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }

            id = R.id.okButton;
            AppCompatButton primaryView = ViewBindings.findChildViewById(rootView, id);
            if (primaryView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ChangeCardsBinding(
                    (LinearLayout) rootView,
                    changeCardsLayout,
                    secondaryView,
                    primaryView,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
