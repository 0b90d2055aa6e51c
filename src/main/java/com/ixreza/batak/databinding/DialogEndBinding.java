/*
 * Gives the end dialog's layout one object that holds its title, description, yes and no views.
 * The static bind method looks up the four children by id under a given root, in a fixed order.
 * Only when all four are found does it build the binding, whose constructor just stores them;
 * getRoot hands the root back as the dialog's content. The first missing view ends the lookups and
 * is reported as a NullPointerException that names its id.
 */
package com.ixreza.batak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixreza.batak.R;

/**
 * Binding for R.layout.dialog_end, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 */
public final class DialogEndBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button noButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button yesButton;

    public DialogEndBinding(
            @NonNull LinearLayout root,
            @NonNull TextView description,
            @NonNull Button noButton,
            @NonNull TextView title,
            @NonNull Button yesButton) {
        this.root = root;
        this.description = description;
        this.noButton = noButton;
        this.title = title;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogEndBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return, so control
        // reaches the throw below with id still holding the id that was not found.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.noButton;
            Button noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.yesButton;
            Button yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with a ClassCastException rather than the missing-view error.
            return new DialogEndBinding(
                    (LinearLayout) rootView,
                    description,
                    noButton,
                    title,
                    yesButton);
        }
        // The label and this local share a name without clashing, because Java keeps labels apart
        // from variables; getResourceName turns the numeric id into a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
