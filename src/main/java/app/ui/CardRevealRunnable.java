/*
 * Runnable that shows a card view and starts its animation, passing the throw area's metrics, the
 * card and its animation model to the area's animation helper.
 */
package app.ui;

import android.view.View;

import com.ixreza.batak.view.CardView;
import com.ixreza.batak.view.ThrowAreaView;

import app.model.CardAnimation;

public final class CardRevealRunnable implements Runnable {
	public final ThrowAreaView area;
	public final CardView card;
	public final CardAnimation cardModel;

	@Override
	public final void run() {
		ThrowAreaView t = this.area;
		CardView card = this.card;
		CardAnimation cardModel = this.cardModel;
        card.setVisibility(View.VISIBLE);
        // The end position is filled in only when a start position exists; it is the card's
        // current on-screen coordinates, read after the card is made visible.
        if (cardModel.fromLocation != null) {
            int[] loc = new int[2];
            card.getLocationOnScreen(loc);
            cardModel.toLocation = loc;
        }

        t.animations.animate(t.metrics, card, cardModel);
	}

	public CardRevealRunnable(ThrowAreaView area, CardView card, CardAnimation cardModel) {
		this.area = area;
        this.card = card;
        this.cardModel = cardModel;
    }
}
