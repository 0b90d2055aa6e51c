/*
 * Binds the scoreboard dialog's layout: a close button, a check box for showing the board after
 * each round, and the table that holds the scores, all under a LinearLayout root. bind looks them
 * up in that order and builds the binding only when all three are found; the constructor stores
 * whatever it is given. A missing child ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.ixreza.batak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixreza.batak.R;

/**
 * Binding for R.layout.dialog_score_board, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 */
public final class DialogScoreBoardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final CheckBox showScoreboardAfterEachRound;

    @NonNull
    public final TableLayout table;

    public DialogScoreBoardBinding(
            @NonNull LinearLayout root,
            @NonNull Button closeButton,
            @NonNull CheckBox showScoreboardAfterEachRound,
            @NonNull TableLayout table) {
        this.root = root;
        this.closeButton = closeButton;
        this.showScoreboardAfterEachRound = showScoreboardAfterEachRound;
        this.table = table;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogScoreBoardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        missingId: {
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.showScoreboardAfterEachRound;
            // findChildViewById is generic in its return type, so the cast happens at this
            // assignment: a view with this id that is not a CheckBox fails here with a
            // ClassCastException instead of being reported as missing.
            CheckBox showScoreboardAfterEachRound = ViewBindings.findChildViewById(rootView, id);
            if (showScoreboardAfterEachRound == null) {
                break missingId;
            }

            id = R.id.table;
            TableLayout table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            return new DialogScoreBoardBinding(
                    (LinearLayout) rootView,
                    closeButton,
                    showScoreboardAfterEachRound,
                    table);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
