/*
 * Reacts to menu events for the game view. A deal event closes the card-exchange view and starts
 * play with the deck merged into the bidder's hand. A hide event returns the trick's cards to that
 * hand and reopens discarding.
 */
package app.ui;

import com.ixreza.batak.view.GameView;
import com.ixreza.batak.view.GameView.GameViewHost;

import game.event.DealtEvent;
import game.event.HideEvent;
import game.event.MenuEvent;
import app.cards.CardList;
import app.model.Card;
import observer.ValueListener;

import java.util.Iterator;

@SuppressWarnings("Convert2Lambda")
public final class GameViewEventListener implements ValueListener {
	public final GameViewHost owner;
	public final ChangeCardsView changeCardsView;

	@Override
	public final void onChanged(Object obj) {
		GameViewHost t = this.owner;
		// Any value other than a MenuEvent throws on this cast; a null value passes and matches
		// neither branch, so nothing happens.
		MenuEvent it = (MenuEvent) obj;
        // After a deal, the bidder's hand is rebuilt with the deck cards added. Those cards are
        // marked selected before the deck is cleared.
        if (it instanceof DealtEvent) {
            t.view.pendingAnimator.stop();
            t.view.removeView(changeCardsView);
            // The merged list is built before the deck is cleared further down; clearing first
            // would leave only the bidder's own cards.
            CardList cards = new CardList();
            cards.addAll(t.view.table.round.bidder.hand);
            cards.addAll(t.view.table.deck.cards);
            Iterator<Card> iterator = t.view.table.deck.cards.iterator();
            while (iterator.hasNext()) {
	            Card card = iterator.next();
	            card.isSelected = true;
            }
            GameView.redealHand(t.view, cards);
            t.view.table.trick.reset();
            t.view.table.deck.cards.clear();
            t.view.table.startPlay();
        } else if (it instanceof HideEvent) {
            // Cards sitting in the current trick go back into the hand, then the trick is emptied.
            CardList cards = new CardList();
            cards.addAll(t.view.table.round.bidder.hand);
            cards.addAll(t.view.table.trick.trick);
            GameView.redealHand(t.view, cards);
            t.view.table.trick.reset();
            // The bidder may discard again.
            t.view.table.round.roundActive = false;
        }

	}

	public GameViewEventListener(GameViewHost owner, ChangeCardsView changeCardsView) {
		this.owner = owner;
        this.changeCardsView = changeCardsView;
    }
}
