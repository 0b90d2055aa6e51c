package app.model

import app.cards.CardList
import app.player.Player

class GameTable(var game: Game) {

    var trick = CardList()
    var players = ArrayList<Player>()

    /**
     * Clears the trick and resets each player; the game reference is kept.
     */
    fun reset() {
        trick.clear();
        for (player in players) player.reset();
    }
}
