/*
 * Gives the change-cards screen typed access to its root, two buttons and title. Every field is
 * assigned once in the constructor, so a binding is complete as soon as it is built.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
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

    /**
     * Typed as AppCompatButton rather than Button, so AppCompat tinting calls are available
     * without a cast.
     */
    @NonNull
    public final AppCompatButton secondaryView;

    @NonNull
    public final AppCompatButton primaryView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Argument order is root, layout, secondary, then primary; the two buttons share a type, so
     * swapping them compiles without complaint.
     */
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
}
