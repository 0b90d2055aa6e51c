package app.ui;

import android.view.View;

import app.eventbus.BidEngine;
import app.model.Turn;
import app.model.Seat;
import app.model.Suit;
import app.util.PlayerRotation;

@SuppressWarnings("Convert2Lambda")
public final class HandClickListener implements View.OnClickListener {
	public final SpadesBiddingView owner;
	public final int index;

	@SuppressWarnings("ConstantConditions")
	@Override
	public final void onClick(View it) {
		SpadesBiddingView t = owner;
		int index = this.index;
		// If the current hand's occupant is a Seat, countTricks sets its seat; otherwise it takes
		// the clicked index. Following hands held by a Seat are set from countTricks, and the loop
		// stops at the first hand held by anyone else.
		do {
			if (t.currentHand.occupant instanceof Seat) {
				t.currentHand.setSeat(BidEngine.countTricks(t.currentHand.hand));
			} else {
				t.currentHand.setSeat(index);
			}
			t.currentHand = PlayerRotation.nextSeat(t.game.players, t.currentHand);
		} while (t.currentHand.occupant instanceof Seat);
		// The contract is forced to spades after every hand has been handled.
		Turn round = t.game.round;
		round.contract = Suit.Spades;
		round.openingPlayer = round.leader;
		t.getStatus().post(Boolean.TRUE);
	}

	public HandClickListener(SpadesBiddingView owner, int index) {
		this.owner = owner;
		this.index = index;
	}
}
