/*
 * Click handler bound to one suit: a click sets the round's contract to that suit, then posts TRUE
 * to the bidding view's status.
 */
package app.ui;

import android.view.View;

import app.model.Suit;

@SuppressWarnings("Convert2Lambda")
public final class SymbolClickListener implements View.OnClickListener {
	public final BiddingView owner;
	public final Suit symbol;

	@SuppressWarnings("ConstantConditions")
	@Override
	public final void onClick(View v) {
		BiddingView t = this.owner;
		Suit it = this.symbol;
        t.game.round.contract = it;
        t.getStatus()
         .post(Boolean.TRUE);
	}

	public SymbolClickListener(BiddingView owner, Suit symbol) {
		this.owner = owner;
        this.symbol = symbol;
    }
}
