/*
 * Plays whole deals with computer seats for every game type by running GameStartTask and letting
 * queued work run, then checks card counts, trick totals and scores. A second test checks three
 * things: seats fill in order, a full table refuses another player, and a start with an empty seat
 * throws before any listener call. bid runs from the first cardsDealt callback and sets the
 * contract so play can begin.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;

import app.eventbus.BidEngine;
import app.menu.GameStartTask;
import app.rules.GamePhase;
import com.ixreza.batak.exception.GameIsFullException;
import com.ixreza.batak.exception.GameNeedsMorePlayersException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableTest {

    /** Does what the bidding views do: the leader takes the contract, or everyone bids in Spades. */
    private static void bid(Table table) {
        Turn round = table.round;
        if (table.settings.gameType == GamePhase.Spades) {
            for (PlayerSeat seat : table.players) {
                // Each seat contracts the number of tricks BidEngine counts in its hand.
                seat.setSeat(BidEngine.countTricks(seat.hand));
            }
            round.contract = Suit.Spades;
        } else {
            // Only the leader bids, and its number and suit become the contract.
            Pair<Integer, Suit> bid = BidEngine.makeBid(table, round.leader.hand);
            round.leader.setSeat(bid.first);
            round.contract = bid.second;
            round.bidder = round.leader;
            // The kitty is set aside unchanged.
            table.deck.cards.clear();
        }
        // The leader opens the first trick.
        round.openingPlayer = round.leader;
        table.startPlay();
    }

    @Test
    public void computerSeatsPlayADealOfEachGameTypeToItsScore() {
        GamePhase[] types = {GamePhase.Spades, GamePhase.Bidding, GamePhase.BlindBidding, GamePhase.PairedBidding};
        for (GamePhase type : types) {
            int seats = type == GamePhase.BlindBidding ? 3 : 4;
            NamedItem[] people = new NamedItem[seats];
            for (int i = 0; i < seats; i++) {
                people[i] = new Seat("seat" + i);
            }
            Table table = Tables.table(type, 1, true, people);
            int[] tricks = new int[seats];
            // A one-element array lets the anonymous Recorder add to it, since a captured local
            // must be effectively final.
            int[] cardsLeft = new int[1];
            Tables.Recorder recorder = new Tables.Recorder() {
                @Override
                public void onCardsDealt() {
                    super.onCardsDealt();
                    // The bid happens only on the first deal, so a second deal after a tie is left
                    // unplayed.
                    if (count("cardsDealt") == 1) {
                        bid(table);
                    }
                }

                @Override
                public void onRoundScored() {
                    super.onRoundScored();
                    for (int i = 0; i < seats; i++) {
                        // After scoring, the field named bid holds the tricks each seat took, as
                        // the sums below require.
                        tricks[i] = table.players.get(i).bid;
                        cardsLeft[0] += table.players.get(i).hand.size();
                    }
                }
            };
            table.listeners.add(recorder);

            new GameStartTask(table).run();
            // GameStartTask gives the lead to seat 0.
            assertEquals(type + " opens with the first seat", table.players.get(0), table.round.leader);
            // Lets the computer seats play the deal through to its score.
            Tables.runOn();

            // The expected cardPlayed count equals the cards per hand, one per trick: 13, or 16 at
            // three seats in BlindBidding.
            int dealt = type == GamePhase.BlindBidding ? 16 : 13;
            assertEquals(type.toString(), 1, recorder.count("gameStart"));
            assertEquals(type.toString(), 1, recorder.count("roundScored"));
            assertEquals(type.toString(), dealt, recorder.count("cardPlayed"));
            assertEquals(type.toString(), 0, cardsLeft[0]);
            if (type == GamePhase.PairedBidding) {
                // Partners 0 and 2, and 1 and 3, report the same pair total, and the two pairs
                // share all 13 tricks.
                assertEquals(tricks[0], tricks[2]);
                assertEquals(tricks[1], tricks[3]);
                assertEquals(13, tricks[0] + tricks[1]);
            } else {
                int sum = 0;
                for (int t : tricks) {
                    sum += t;
                }
                assertEquals(type.toString(), dealt, sum);
            }
            int[] row = table.round.roundScores.get(0);
            for (int i = 0; i < seats; i++) {
                // The first row of scores matches each seat's total, since only one deal was
                // played.
                assertEquals(type.toString(), row[i], table.players.get(i).score);
            }
            // One deal was asked for: it either ends the game or, on a tie, deals again.
            if (table.round.phase == 4) {
                for (PlayerSeat seat : table.players) {
                    assertTrue(type.toString(), table.round.roundWinner.score >= seat.score);
                }
                assertEquals(1, recorder.count("roundUpdated"));
            } else {
                assertEquals(type.toString(), 2, table.round.dealCount);
                assertEquals(type.toString(), 2, recorder.count("cardsDealt"));
            }
        }
    }

    @Test
    public void seatsFillInOrderAndTheGameNeedsThemAll() {
        // A three-seat game with two players leaves one seat empty.
        Table table = Tables.table(GamePhase.BlindBidding, 1, true, new Team(0, "you"), new Seat("west"));
        Tables.Recorder recorder = new Tables.Recorder();
        table.listeners.add(recorder);
        try {
            new GameStartTask(table).run();
            throw new AssertionError("started with an empty seat");
        } catch (GameNeedsMorePlayersException expected) {
            // The failed start leaves no listener calls and the phase at 0.
            assertEquals(0, recorder.calls.size());
            assertEquals(0, table.round.phase);
        }

        table.addPlayer(new Seat("east"));
        // A new player takes the next free seat, here index 2.
        assertEquals("east", table.players.get(2).occupant.name);
        try {
            table.addPlayer(new Seat("north"));
            throw new AssertionError("a fourth player sat at three seats");
        } catch (GameIsFullException expected) {
            // Only east's arrival was announced; the refused north was not.
            assertEquals(1, recorder.count("playerAdded"));
        }

        new GameStartTask(table).run();
        assertEquals(1, table.round.phase);
        for (PlayerSeat seat : table.players) {
            assertEquals(16, seat.hand.size());
        }
        // 16 cards to each of three seats plus 4 left in the deck makes 52.
        assertEquals(4, table.deck.cards.size());
    }
}
