/*
 * Holds the views of the bidding layout as typed final fields, so callers reach them without id
 * lookups. The constructor only stores the views it is handed; locating them in an inflated layout
 * is left to whoever builds the binding. It carries number buttons for 0 and for 5 through 16, one
 * button per suit, two table rows and a title, and hands the outer LinearLayout back through
 * getRoot.
 */
package app.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixreza.batak.R;

/**
 * Binding for R.layout.view_bidding, written by hand in the form of a generated view binding
 * (this build has no view-binding generator).
 */
public final class BiddingBinding implements ViewBinding {

    /**
     * The outer view of the layout, the one getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TableLayout bidNumber;

    /**
     * Number buttons exist for 0 and 5 to 16 only; there is no field for 1 to 4, so a lookup from
     * bid value to button has a gap there.
     */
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

    /**
     * tableFirstRow and tableLastRow are the only table rows given fields of their own.
     */
    @NonNull
    public final TableRow tableLastRow;

    @NonNull
    public final TextView titleTextView;

    /**
     * Parameters follow the field order and are only assigned, so the views passed in must already
     * come from the same inflated layout.
     */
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
        // Returns the LinearLayout given as root, narrowing ViewBinding's View return type so
        // callers need no cast.
        return root;
    }
}
