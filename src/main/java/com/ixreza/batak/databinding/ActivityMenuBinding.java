/*
 * Gives MenuActivity typed access to its menu buttons. inflate builds the layout and hands it to
 * bind, which looks up each button by id below the root. bind either returns a complete binding or
 * throws, naming the first id it could not find, so a binding never holds a null field.
 */
package com.ixreza.batak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixreza.batak.R;

/**
 * Binding for R.layout.activity_menu, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 */
public final class ActivityMenuBinding implements ViewBinding {

    /**
     * The inflated view itself, cast to LinearLayout by bind.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button biddingButton;

    @NonNull
    public final Button blindBiddingButton;

    @NonNull
    public final Button pairedBiddingButton;

    @NonNull
    public final Button preferencesButton;

    @NonNull
    public final Button signInView;

    @NonNull
    public final Button signOutView;

    @NonNull
    public final Button signedInView;

    @NonNull
    public final Button spadesButton;

    /**
     * Assigns the views as given; bind is the route that checks them first.
     */
    public ActivityMenuBinding(
            @NonNull LinearLayout root,
            @NonNull Button biddingButton,
            @NonNull Button blindBiddingButton,
            @NonNull Button pairedBiddingButton,
            @NonNull Button preferencesButton,
            @NonNull Button signInView,
            @NonNull Button signOutView,
            @NonNull Button signedInView,
            @NonNull Button spadesButton) {
        this.root = root;
        this.biddingButton = biddingButton;
        this.blindBiddingButton = blindBiddingButton;
        this.pairedBiddingButton = pairedBiddingButton;
        this.preferencesButton = preferencesButton;
        this.signInView = signInView;
        this.signOutView = signOutView;
        this.signedInView = signedInView;
        this.spadesButton = spadesButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
        return root;
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the root, as
        // setContentView does in MenuActivity.
        return bind(inflater.inflate(R.layout.activity_menu, null, false));
    }

    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        // A labelled block: every failed lookup breaks out of it while success returns from
        // inside, so code after the block runs only when a view is missing.
        missingId: {
            // Lookups run in this order, so when several views are missing the error names the
            // first one here.
            id = R.id.biddingButton;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has the id.
            Button biddingButton = ViewBindings.findChildViewById(rootView, id);
            if (biddingButton == null) {
                break missingId;
            }

            id = R.id.blindBiddingButton;
            Button blindBiddingButton = ViewBindings.findChildViewById(rootView, id);
            if (blindBiddingButton == null) {
                break missingId;
            }

            id = R.id.pairedBiddingButton;
            Button pairedBiddingButton = ViewBindings.findChildViewById(rootView, id);
            if (pairedBiddingButton == null) {
                break missingId;
            }

            id = R.id.preferencesButton;
            Button preferencesButton = ViewBindings.findChildViewById(rootView, id);
            if (preferencesButton == null) {
                break missingId;
            }

            id = R.id.signInView;
            Button signInView = ViewBindings.findChildViewById(rootView, id);
            if (signInView == null) {
                break missingId;
            }

            id = R.id.signOutView;
            Button signOutView = ViewBindings.findChildViewById(rootView, id);
            if (signOutView == null) {
                break missingId;
            }

            id = R.id.signedInView;
            Button signedInView = ViewBindings.findChildViewById(rootView, id);
            if (signedInView == null) {
                break missingId;
            }

            id = R.id.spadesButton;
            Button spadesButton = ViewBindings.findChildViewById(rootView, id);
            if (spadesButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityMenuBinding(
                    (LinearLayout) rootView,
                    biddingButton,
                    blindBiddingButton,
                    pairedBiddingButton,
                    preferencesButton,
                    signInView,
                    signOutView,
                    signedInView,
                    spadesButton);
        }
        // getResourceName gives the full resource name of the id, which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout without one of these ids fail at bind time rather than on a
        // later use of the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
