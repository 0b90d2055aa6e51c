package app.model

/**
 * Not a data class, so list lookups and removals match only the same Card object.
 */
class Card(val rank: Int, val suit: Suit) {
    var isSelected: Boolean = false;
}
