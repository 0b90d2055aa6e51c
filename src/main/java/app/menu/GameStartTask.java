package app.menu;

import app.game.TableListener;
import app.model.PlayerSeat;
import app.model.Turn;
import app.model.Table;

import com.ixreza.batak.exception.GameNeedsMorePlayersException;

import common.Checks;

/**
 * Starts a round. Every seat must have an occupant; then the round is reset, listeners are notified,
 * and cards are dealt last.
 */
public final class GameStartTask implements Runnable {
    public final Table game;
    public GameStartTask(Table table) {
        this.game = table;
    }

    @Override
    public final void run() {
        Table game = this.game;
        Checks.requireParam(game, "$game");
        // A seat with a null occupant aborts before any round state changes.
        for (PlayerSeat player : game.players) {
            if (player.occupant == null) {
                throw new GameNeedsMorePlayersException();
            }
        }
        Turn state = game.round;
        state.phase = 1;
        state.roundScores.clear();
        // Listeners run with the round already set to phase 1 and scores empty, but before any
        // cards are dealt.
        for (TableListener listener : game.listeners) {
            listener.onGameStart();
        }
        game.dealCards();
    }
}
