/*
 * Binds the pause dialog's layout, whose only required child is the OK button. bind looks the
 * button up under the given root; if it is found, root and button are wrapped in a new binding,
 * and otherwise a NullPointerException names the missing id.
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
 * Binding for R.layout.dialog_pause, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 */
public final class DialogPauseBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button okButton;

    public DialogPauseBinding(@NonNull LinearLayout root, @NonNull Button okButton) {
        this.root = root;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPauseBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        missingId: {
            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The root itself is never looked up: it is the view passed in, cast to LinearLayout.
            return new DialogPauseBinding((LinearLayout) rootView, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
