/*
 * Binds the game screen's layout: a hand view and a player view for each of north, east, south and
 * west, plus the throw area, two score texts and a loading spinner. inflate builds the layout into
 * a parent and then calls bind, which looks up all twelve children by id and passes them with the
 * root to the constructor, which only stores them. Unlike the dialog bindings, the root is kept as
 * a plain View, so the layout's root element may be of any type. The first child found missing
 * stops the lookups with a NullPointerException naming its id.
 */
package com.ixreza.batak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixreza.batak.R;
import com.ixreza.batak.view.HandView;
import com.ixreza.batak.view.PlayerView;
import com.ixreza.batak.view.ThrowAreaView;

/**
 * Binding for R.layout.view_game, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 */
public final class ViewGameBinding implements ViewBinding {

    /**
     * Typed as View rather than a layout class, so bind never has to cast the root it is given.
     */
    @NonNull
    public final View root;

    @NonNull
    public final HandView eastHandView;

    @NonNull
    public final PlayerView eastPlayerView;

    @NonNull
    public final ContentLoadingProgressBar loadingView;

    @NonNull
    public final HandView northHandView;

    @NonNull
    public final PlayerView northPlayerView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final HandView southHandView;

    @NonNull
    public final PlayerView southPlayerView;

    @NonNull
    public final TextView teamScoreView;

    @NonNull
    public final ThrowAreaView throwAreaView;

    @NonNull
    public final HandView westHandView;

    @NonNull
    public final PlayerView westPlayerView;

    /**
     * Parameters come in the same order as the fields and lookups, alphabetical by id. Anyone
     * building one by hand must keep that order, because four HandView and four PlayerView
     * parameters share types and a swap would still compile.
     */
    public ViewGameBinding(
            @NonNull View root,
            @NonNull HandView eastHandView,
            @NonNull PlayerView eastPlayerView,
            @NonNull ContentLoadingProgressBar loadingView,
            @NonNull HandView northHandView,
            @NonNull PlayerView northPlayerView,
            @NonNull TextView scoreView,
            @NonNull HandView southHandView,
            @NonNull PlayerView southPlayerView,
            @NonNull TextView teamScoreView,
            @NonNull ThrowAreaView throwAreaView,
            @NonNull HandView westHandView,
            @NonNull PlayerView westPlayerView) {
        this.root = root;
        this.eastHandView = eastHandView;
        this.eastPlayerView = eastPlayerView;
        this.loadingView = loadingView;
        this.northHandView = northHandView;
        this.northPlayerView = northPlayerView;
        this.scoreView = scoreView;
        this.southHandView = southHandView;
        this.southPlayerView = southPlayerView;
        this.teamScoreView = teamScoreView;
        this.throwAreaView = throwAreaView;
        this.westHandView = westHandView;
        this.westPlayerView = westPlayerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates the layout and adds it to parent. */
    @NonNull
    public static ViewGameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is the view bind must search; parent is still passed so that the root's layout
        // parameters are generated for that parent's type.
        View root = inflater.inflate(R.layout.view_game, parent, false);
        // The root joins parent here, before bind runs, so the returned binding's root is already
        // a child of parent.
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ViewGameBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        // Twelve lookups follow in alphabetical order of id. When several views are absent, the
        // one reported is the first in that order; for example, eastHandView is named ahead of
        // westPlayerView.
        missingId: {
            id = R.id.eastHandView;
            HandView eastHandView = ViewBindings.findChildViewById(rootView, id);
            if (eastHandView == null) {
                break missingId;
            }

            id = R.id.eastPlayerView;
            PlayerView eastPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (eastPlayerView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.northHandView;
            HandView northHandView = ViewBindings.findChildViewById(rootView, id);
            if (northHandView == null) {
                break missingId;
            }

            id = R.id.northPlayerView;
            PlayerView northPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (northPlayerView == null) {
                break missingId;
            }

            id = R.id.scoreView;
            TextView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.southHandView;
            HandView southHandView = ViewBindings.findChildViewById(rootView, id);
            if (southHandView == null) {
                break missingId;
            }

            id = R.id.southPlayerView;
            PlayerView southPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (southPlayerView == null) {
                break missingId;
            }

            id = R.id.teamScoreView;
            TextView teamScoreView = ViewBindings.findChildViewById(rootView, id);
            if (teamScoreView == null) {
                break missingId;
            }

            id = R.id.throwAreaView;
            ThrowAreaView throwAreaView = ViewBindings.findChildViewById(rootView, id);
            if (throwAreaView == null) {
                break missingId;
            }

            id = R.id.westHandView;
            HandView westHandView = ViewBindings.findChildViewById(rootView, id);
            if (westHandView == null) {
                break missingId;
            }

            id = R.id.westPlayerView;
            PlayerView westPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (westPlayerView == null) {
                break missingId;
            }

            // rootView goes in uncast, because the root field accepts any View.
            return new ViewGameBinding(
                    rootView,
                    eastHandView,
                    eastPlayerView,
                    loadingView,
                    northHandView,
                    northPlayerView,
                    scoreView,
                    southHandView,
                    southPlayerView,
                    teamScoreView,
                    throwAreaView,
                    westHandView,
                    westPlayerView);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
