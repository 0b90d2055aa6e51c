/*
 * Keeps a table's stock as a LinkedList so cards can be taken from the head cheaply; the
 * constructor ignores its table argument.
 */
package app.model;

import java.util.Collections;
import java.util.LinkedList;

/**
 * The stock of a Table, dealt from the head. In blind bidding the cards left after the deal are
 * the kitty.
 */
public class Deck {
    public LinkedList<Card> cards = new LinkedList<>();

    public Deck(Table table) {
    }

    /**
     * Refills the stock with the 52 cards, ranks 2 to 14 of every suit, and shuffles it.
     */
    public void shuffle() {
        // Clearing first makes every shuffle start from exactly 52 cards, however many were left
        // over.
        cards.clear();
        for (Suit suit : Suit.values()) {
            for (int rank = 2; rank <= 14; rank++) {
                cards.add(new Card(rank, suit));
            }
        }
        Collections.shuffle(cards);
    }
}
