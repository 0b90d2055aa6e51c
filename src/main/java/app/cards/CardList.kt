/*
 * A mutable list of cards that adds rank and suit queries, filtered copies and in-place sorting on
 * top of ArrayList. Filters such as atLeast, atMost and ofSuit build a new CardList and leave this
 * one unchanged, while the sort methods reorder this list and return it for chaining. Lookups by
 * element compare Card references, since Card does not override equals.
 */
package app.cards

import app.model.Card
import app.model.Suit

class CardList : ArrayList<Card>() {

    override fun contains(element: Card): Boolean {
        return super.contains(element)
    }

    fun containsRank(rank: Int): Boolean {
        if (size == 0) return false
        for (card in this) if (card.rank == rank) return true
        return false
    }

    fun containsSuit(suit: Suit): Boolean {
        for (card in this) if (card.suit == suit) return true
        return false
    }

    fun containsCard(card: Card): Boolean {
        return super.contains(card)
    }

    override fun indexOf(element: Card): Int {
        return super.indexOf(element)
    }

    /**
     * Returns a new list in the same order; the Int rank is widened to Double for the comparison,
     * so 4.5 keeps ranks 5 and up.
     */
    fun atLeast(value: Double): CardList {
        var newList = CardList()
        for (card in this) if (card.rank >= value) newList.add(card)
        return newList
    }

    fun atMost(value: Double): CardList {
        var newList = CardList()
        for (card in this) if (card.rank <= value) newList.add(card)
        return newList
    }

    override fun lastIndexOf(element: Card): Int {
        return super.lastIndexOf(element)
    }

    fun ofSuit(suit: Suit): CardList {
        var newList = CardList()
        for (card in this) if (card.suit == suit) newList.add(card)
        return newList
    }

    /**
     * Averages the ranks as a Double, then picks the card nearest to that average and prefers the
     * lower rank on ties. With ranks 6 and 4 the average is 5, both cards are 1 away, and 4 wins;
     * an empty list returns null.
     */
    fun closestToAverage(): Card? {
        var average = if (size == 0) 0.0 else sumRanks() * 1.0 / size
        var best: Card? = null;
        var bestDiff = Double.MAX_VALUE;
        for (card in this)
        {
            var diff = Math.abs(card.rank - average)
            if ((diff == bestDiff && best != null && card.rank < best.rank) ||
                (diff < bestDiff))
            {
                bestDiff = diff;
                best = card;
            }
        }
        return best
    }

    fun findByRank(rank: Int): Card? {
        for (card in this) if (card.rank == rank) return card
        return null;
    }

    fun highest(): Card? {
        if (size == 0) return null
        var best = get(0)
        // The strict comparison keeps the earliest card among equal highest ranks; lowest breaks
        // ties the same way.
        for (card in this) if (card.rank > best.rank) best = card
        return best
    }

    fun lowest(): Card? {
        if (size == 0) return null
        var best = get(0)
        for (card in this) if (card.rank < best.rank) best = card
        return best
    }

    /**
     * Sorts in place: each position i is swapped with any later card of smaller rank, taking O(n²)
     * comparisons. Cards of equal rank may change their relative order.
     */
    fun sortAscending(): CardList {
        if (size <= 1) return this;
        for (i in 0..(size - 1) - 1) {
            for (j in i+1..size - 1) {
                if (get(i).rank > get(j).rank) {
                    val temp = get(i);
                    set(i, get(j));
                    set(j, temp);
                }
            }
        }
        return this;
    }

    fun sortDescending(): CardList {
        if (size <= 1) return this;
        for (i in 0..(size - 1) - 1) {
            for (j in i+1..size - 1) {
                if (get(i).rank < get(j).rank) {
                    val temp = get(i)
                    set(i, get(j));
                    set(j, temp);
                }
            }
        }
        return this;
    }

    override fun remove(element: Card): Boolean {
        return super.remove(element)
    }

    fun removeCard(card: Card): Boolean {
        return super.remove(card);
    }

    fun sumRanks(): Int {
        var sum = 0;
        for (card in this) sum += card.rank;
        return sum;
    }
}
