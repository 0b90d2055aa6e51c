/*
 * Callbacks for a game's lifecycle at a table; only onContractSet and onPlayerAdded pass data,
 * giving the game phase with its round count and the joining player as a NamedItem.
 */
package app.game;

import app.model.NamedItem;
import app.rules.GamePhase;

/**
 * Told of every step of a game at a Table.
 */
public interface TableListener {
    void onGameStart();

    void onCardsDealt();

    void onPlayStarting();

    void onCardPlayed();

    void onRoundScored();

    void onContractSet(GamePhase gameType, int numberOfRounds);

    void onRoundUpdated();

    void onPlayerAdded(NamedItem player);

    void onGamePaused();

    void onGameResumed();

    void onBackRequested();
}
