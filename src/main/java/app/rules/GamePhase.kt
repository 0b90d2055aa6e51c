/*
 * Enumerates game phases; Unknown comes first, with ordinal 0.
 */
package app.rules

///////////GAME PHASES///////////
enum class GamePhase {
    Unknown, Spades, Bidding, BlindBidding, PairedBidding
}
