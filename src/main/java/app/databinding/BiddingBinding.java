package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixreza.batak.R;

/**
 * Binding for R.layout.view_bidding, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 */
public final class BiddingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TableLayout bidNumber;

    @NonNull
    public final Button bidNumber0;

    @NonNull
    public final Button bidNumber10;

    @NonNull
    public final Button bidNumber11;

    @NonNull
    public final Button bidNumber12;

    @NonNull
    public final Button bidNumber13;

    @NonNull
    public final Button bidNumber14;

    @NonNull
    public final Button bidNumber15;

    @NonNull
    public final Button bidNumber16;

    @NonNull
    public final Button bidNumber5;

    @NonNull
    public final Button bidNumber6;

    @NonNull
    public final Button bidNumber7;

    @NonNull
    public final Button bidNumber8;

    @NonNull
    public final Button bidNumber9;

    @NonNull
    public final LinearLayout bidSymbol;

    @NonNull
    public final Button bidSymbolClubs;

    @NonNull
    public final Button bidSymbolDiamonds;

    @NonNull
    public final Button bidSymbolHearts;

    @NonNull
    public final Button bidSymbolSpades;

    @NonNull
    public final TableRow tableFirstRow;

    @NonNull
    public final TableRow tableLastRow;

    @NonNull
    public final TextView titleTextView;

    public BiddingBinding(
            @NonNull LinearLayout root,
            @NonNull TableLayout bidNumber,
            @NonNull Button bidNumber0,
            @NonNull Button bidNumber10,
            @NonNull Button bidNumber11,
            @NonNull Button bidNumber12,
            @NonNull Button bidNumber13,
            @NonNull Button bidNumber14,
            @NonNull Button bidNumber15,
            @NonNull Button bidNumber16,
            @NonNull Button bidNumber5,
            @NonNull Button bidNumber6,
            @NonNull Button bidNumber7,
            @NonNull Button bidNumber8,
            @NonNull Button bidNumber9,
            @NonNull LinearLayout bidSymbol,
            @NonNull Button bidSymbolClubs,
            @NonNull Button bidSymbolDiamonds,
            @NonNull Button bidSymbolHearts,
            @NonNull Button bidSymbolSpades,
            @NonNull TableRow tableFirstRow,
            @NonNull TableRow tableLastRow,
            @NonNull TextView titleTextView) {
        this.root = root;
        this.bidNumber = bidNumber;
        this.bidNumber0 = bidNumber0;
        this.bidNumber10 = bidNumber10;
        this.bidNumber11 = bidNumber11;
        this.bidNumber12 = bidNumber12;
        this.bidNumber13 = bidNumber13;
        this.bidNumber14 = bidNumber14;
        this.bidNumber15 = bidNumber15;
        this.bidNumber16 = bidNumber16;
        this.bidNumber5 = bidNumber5;
        this.bidNumber6 = bidNumber6;
        this.bidNumber7 = bidNumber7;
        this.bidNumber8 = bidNumber8;
        this.bidNumber9 = bidNumber9;
        this.bidSymbol = bidSymbol;
        this.bidSymbolClubs = bidSymbolClubs;
        this.bidSymbolDiamonds = bidSymbolDiamonds;
        this.bidSymbolHearts = bidSymbolHearts;
        this.bidSymbolSpades = bidSymbolSpades;
        this.tableFirstRow = tableFirstRow;
        this.tableLastRow = tableLastRow;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BiddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BiddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_bidding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BiddingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last: the one named when a lookup fails.
        int id;
        missingId: {
            id = R.id.bidNumber;
            TableLayout bidNumber = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber == null) {
                break missingId;
            }

            id = R.id.bidNumber0;
            Button bidNumber0 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber0 == null) {
                break missingId;
            }

            id = R.id.bidNumber10;
            Button bidNumber10 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber10 == null) {
                break missingId;
            }

            id = R.id.bidNumber11;
            Button bidNumber11 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber11 == null) {
                break missingId;
            }

            id = R.id.bidNumber12;
            Button bidNumber12 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber12 == null) {
                break missingId;
            }

            id = R.id.bidNumber13;
            Button bidNumber13 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber13 == null) {
                break missingId;
            }

            id = R.id.bidNumber14;
            Button bidNumber14 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber14 == null) {
                break missingId;
            }

            id = R.id.bidNumber15;
            Button bidNumber15 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber15 == null) {
                break missingId;
            }

            id = R.id.bidNumber16;
            Button bidNumber16 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber16 == null) {
                break missingId;
            }

            id = R.id.bidNumber5;
            Button bidNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber5 == null) {
                break missingId;
            }

            id = R.id.bidNumber6;
            Button bidNumber6 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber6 == null) {
                break missingId;
            }

            id = R.id.bidNumber7;
            Button bidNumber7 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber7 == null) {
                break missingId;
            }

            id = R.id.bidNumber8;
            Button bidNumber8 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber8 == null) {
                break missingId;
            }

            id = R.id.bidNumber9;
            Button bidNumber9 = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber9 == null) {
                break missingId;
            }

            id = R.id.bidSymbol;
            LinearLayout bidSymbol = ViewBindings.findChildViewById(rootView, id);
            if (bidSymbol == null) {
                break missingId;
            }

            id = R.id.bidSymbolClubs;
            Button bidSymbolClubs = ViewBindings.findChildViewById(rootView, id);
            if (bidSymbolClubs == null) {
                break missingId;
            }

            id = R.id.bidSymbolDiamonds;
            Button bidSymbolDiamonds = ViewBindings.findChildViewById(rootView, id);
            if (bidSymbolDiamonds == null) {
                break missingId;
            }

            id = R.id.bidSymbolHearts;
            Button bidSymbolHearts = ViewBindings.findChildViewById(rootView, id);
            if (bidSymbolHearts == null) {
                break missingId;
            }

            id = R.id.bidSymbolSpades;
            Button bidSymbolSpades = ViewBindings.findChildViewById(rootView, id);
            if (bidSymbolSpades == null) {
                break missingId;
            }

            id = R.id.tableFirstRow;
            TableRow tableFirstRow = ViewBindings.findChildViewById(rootView, id);
            if (tableFirstRow == null) {
                break missingId;
            }

            id = R.id.tableLastRow;
            TableRow tableLastRow = ViewBindings.findChildViewById(rootView, id);
            if (tableLastRow == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new BiddingBinding(
                    (LinearLayout) rootView,
                    bidNumber,
                    bidNumber0,
                    bidNumber10,
                    bidNumber11,
                    bidNumber12,
                    bidNumber13,
                    bidNumber14,
                    bidNumber15,
                    bidNumber16,
                    bidNumber5,
                    bidNumber6,
                    bidNumber7,
                    bidNumber8,
                    bidNumber9,
                    bidSymbol,
                    bidSymbolClubs,
                    bidSymbolDiamonds,
                    bidSymbolHearts,
                    bidSymbolSpades,
                    tableFirstRow,
                    tableLastRow,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
