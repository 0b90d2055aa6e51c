/*
 * The four suits; ordinal order follows the declaration, starting at Hearts.
 */
package app.model

enum class Suit {
   Hearts,
   Clubs,
   Diamonds,
   Spades
}
