/*
 * Trick display operations: add a card, fly the cards out, clear them.
 */
package app.game;

import app.model.Card;

/**
 * Shows the cards of the current trick.
 */
public interface Player {
    void addCard(Card card);

    void flyOutCards();

    void clearCards();
}
