/*
 * A playing card with a fixed rank and suit plus a mutable selection flag.
 */
package app.model

class Card(@JvmField val rank: Int, @JvmField val suit: Suit) {
    @JvmField var isSelected: Boolean = false;
}
