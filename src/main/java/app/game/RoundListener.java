/*
 * Callbacks for one seat's state: the hand changes pass the card or cards involved, while bid,
 * score and name changes pass nothing, so listeners read the new values elsewhere.
 */
package app.game;

import java.util.List;

import app.model.Card;

/**
 * Told of the changes of one seat: its hand, its bid, its score and its name.
 */
public interface RoundListener {
    void onCardAdded(Card card);

    void onCardPlayed(Card card);

    void onCardsChanged(List<Card> cards);

    void onBidChanged();

    void onScoreChanged();

    void onNameChanged();
}
