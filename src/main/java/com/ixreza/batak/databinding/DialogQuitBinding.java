/*
 * Binds the quit dialog's layout, giving callers its yes and no buttons and its LinearLayout root.
 * bind looks up the no button first and then the yes button. The order matters only for the error:
 * the first button that is absent is the id reported in the NullPointerException, and the second
 * is never searched.
 */
package com.ixreza.batak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixreza.batak.R;

/**
 * Binding for R.layout.dialog_quit, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 */
public final class DialogQuitBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button noButton;

    @NonNull
    public final Button yesButton;

    public DialogQuitBinding(
            @NonNull LinearLayout root,
            @NonNull Button noButton,
            @NonNull Button yesButton) {
        this.root = root;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogQuitBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        missingId: {
            // findChildViewById returns null rather than throwing when no child of rootView has
            // this id, which is why each result is checked before the next lookup.
            id = R.id.noButton;
            Button noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.yesButton;
            Button yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            return new DialogQuitBinding((LinearLayout) rootView, noButton, yesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
