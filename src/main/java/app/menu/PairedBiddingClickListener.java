/*
 * Handles two clicks chosen by selector. With 0 it starts GameActivity from a MenuActivity in
 * paired bidding mode. Any other value places a bid of -1 on a BiddingView. The constructor's
 * object must match the selector, since each branch casts it.
 */
package app.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixreza.batak.GameActivity;
import com.ixreza.batak.MenuActivity;

import app.rules.GamePhase;
import app.ui.BiddingView;

import common.Checks;

public final class PairedBiddingClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public PairedBiddingClickListener(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                Activity activity = (MenuActivity) this.target;
                Checks.requireParam(activity, "this$0");
                Intent intent = new Intent(activity, GameActivity.class);
                // The mode travels under the GameType key, the same key the other menu listeners
                // use.
                intent.putExtra("GameType", GamePhase.PairedBidding);
                activity.startActivity(intent);
                return;
            default:
                BiddingView biddingView = (BiddingView) this.target;
                Checks.requireParam(biddingView, "this$0");
                biddingView.placeBid(-1);
                return;
        }
    }
}
