/*
 * Holds the current trick and the players; reset empties both but keeps the players.
 */
package app.model

import app.cards.CardList
import app.game.Player

class GameTable(@JvmField var game: Table) {

    @JvmField var trick = CardList()
    @JvmField var players = ArrayList<Player>()

    fun reset() {
        trick.clear();
        for (player in players) player.clearCards();
    }
}
