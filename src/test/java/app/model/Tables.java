/*
 * Test helpers for the model package. table() builds a Table on a new EventQueue that also becomes
 * App.eventEngine, swaps in a Deck whose shuffle adds a seeded reshuffle, and seats the given
 * people in order. hand() sets a seat's cards directly, and runOn() drains the Robolectric main
 * looper. Recorder logs each TableListener callback as a string, so tests can check which
 * callbacks fired and how often.
 */
package app.model;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.game.TableListener;
import app.rules.GamePhase;
import com.ixreza.batak.constant.PlayDirections;
import core.App;
import engines.EventQueue;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Builds tables for the model tests and runs the main looper on.
 */
final class Tables {

    /** Speed code 4 (Fast), a Spades over-limit of 3. */
    static Table table(GamePhase type, int rounds, boolean rules, NamedItem... people) {
        // App.eventEngine is replaced before the Table is built, so the table and anything that
        // reaches the engine through App share this one fresh queue.
        App.eventEngine = new EventQueue();
        // The single rules flag is passed to all three rule switches at once.
        GameOptions options = new GameOptions(type, rounds, PlayDirections.Right, 4, 3, rules, rules, rules);
        Table table = new Table(App.eventEngine, options);
        // There is one Random per table, seeded with 7, so every shuffle of this deck draws from
        // the same fixed sequence of numbers.
        Random random = new Random(7);
        table.deck = new Deck(table) {
            @Override
            public void shuffle() {
                super.shuffle();
                // The deck's own shuffle runs first, and its result is then permuted again with
                // the seeded Random.
                Collections.shuffle(cards, random);
            }
        };
        for (NamedItem person : people) {
            table.addPlayer(person);
        }
        return table;
    }

    static Card card(int rank, Suit suit) {
        return new Card(rank, suit);
    }

    /** Puts the cards in the seat's hand, in order. */
    static void hand(PlayerSeat seat, Card... cards) {
        seat.hand.clear();
        Collections.addAll(seat.hand, cards);
    }

    /** Runs every task, the delayed ones too, until the queue stays empty. */
    static void runOn() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop ends only when no task is scheduled at all. Running tasks can schedule new
        // ones, so one pass is not enough, and 100000 passes is the cap.
        for (int i = 0; i < 100000 && !looper.getNextScheduledTaskTime().isZero(); i++) {
            looper.runToEndOfTasks();
        }
    }

    /** Records the table callbacks by name. */
    static class Recorder implements TableListener {
        final List<String> calls = new ArrayList<>();

        /**
         * Counts exact matches, so contractSet entries have to be given with their type and round
         * number.
         */
        int count(String call) {
            return Collections.frequency(calls, call);
        }

        @Override public void onGameStart() { calls.add("gameStart"); }
        @Override public void onCardsDealt() { calls.add("cardsDealt"); }
        @Override public void onPlayStarting() { calls.add("playStarting"); }
        @Override public void onCardPlayed() { calls.add("cardPlayed"); }
        @Override public void onRoundScored() { calls.add("roundScored"); }
        @Override public void onContractSet(GamePhase gameType, int numberOfRounds) {
            calls.add("contractSet " + gameType + " " + numberOfRounds);
        }
        @Override public void onRoundUpdated() { calls.add("roundUpdated"); }
        @Override public void onPlayerAdded(NamedItem player) { calls.add("playerAdded"); }
        @Override public void onGamePaused() { calls.add("gamePaused"); }
        @Override public void onGameResumed() { calls.add("gameResumed"); }
        @Override public void onBackRequested() { calls.add("backRequested"); }
    }
}
