/*
 * Tests how a finished deal is scored for each game type and when the game ends. settle fakes the
 * end of a deal: it sets each seat's contract, empties its hand and fills playedCards with one
 * card per seat for each trick taken. It then runs RoundTask and returns the newest row of
 * roundScores. A Recorder on the table logs each listener call by name.
 */
package app.model;

import static app.model.Tables.card;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.rules.GamePhase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundTaskTest {

    private static Table table(GamePhase type, int rounds, int seats) {
        NamedItem[] people = new NamedItem[seats];
        // Seat 0 is the only Team, and the rest are Seat entries, which the last test treats as
        // computer seats.
        people[0] = new Team(0, "you");
        for (int i = 1; i < seats; i++) {
            people[i] = new Seat("seat" + i);
        }
        Table table = Tables.table(type, rounds, true, people);
        table.listeners.add(new Tables.Recorder());
        table.round.phase = 1;
        return table;
    }

    /**
     * Ends the last trick of a deal: each seat has contracted its number and taken its tricks, and
     * bidder (or -1 for none) holds the contract.
     */
    private static int[] settle(Table table, int bidder, int[] contracts, int[] tricks) {
        for (int i = 0; i < contracts.length; i++) {
            PlayerSeat seat = table.players.get(i);
            // The contract goes into the field named seat.
            seat.seat = contracts[i];
            seat.hand.clear();
            // Each trick taken adds tricks[i] * seats cards in all, one card per seat; 2 tricks at
            // 4 seats is 8 cards.
            for (int k = 0; k < tricks[i] * table.players.size(); k++) {
                seat.playedCards.add(card(2, Suit.Hearts));
            }
        }
        table.round.bidder = bidder < 0 ? null : table.players.get(bidder);
        table.round.turn = table.players.get(0);
        // RoundTask runs on this thread, with seat 0 passed in and the table's game type.
        new RoundTask(table, table.players.get(0), table.settings.gameType).run();
        List<int[]> rows = table.round.roundScores;
        return rows.get(rows.size() - 1);
    }

    private static List<String> calls(Table table) {
        return ((Tables.Recorder) table.listeners.get(0)).calls;
    }

    @Test
    public void spadesScoresNilAndTheRangeFromTheContract() {
        Table table = table(GamePhase.Spades, 5, 4);
        // Nil made, nil broken, 4 made with two over (limit 3), 3 missed.
        int[] row = settle(table, -1, new int[] {0, 0, 4, 3}, new int[] {0, 2, 6, 2});
        // Nil made scores +50 and nil broken -50; 4 bid with 6 taken gives 40 + 2 = 42, and 3 bid
        // with 2 taken gives -30.
        assertArrayEquals(new int[] {50, -50, 42, -30}, row);
        assertEquals(42, table.players.get(2).score);
    }

    @Test
    public void biddingAndBlindBiddingScoreTheBidderAgainstTheContract() {
        Table table = table(GamePhase.Bidding, 5, 4);
        // The bidder making 5 with 6 scores 60; other seats score ten per trick taken, but a seat
        // with no tricks loses 50.
        assertArrayEquals(new int[] {30, 60, -50, 40}, settle(table, 1, new int[] {0, 5, 0, 0}, new int[] {3, 6, 0, 4}));
        table = table(GamePhase.Bidding, 5, 4);
        // The bidder missing 8 with 6 scores -80, while the others still score ten per trick.
        assertArrayEquals(new int[] {20, -80, 50, 20}, settle(table, 1, new int[] {0, 8, 0, 0}, new int[] {2, 6, 5, 2}));

        table = table(GamePhase.BlindBidding, 5, 3);
        // In BlindBidding a seat with no tricks loses 80 here, not 50, and the bidder missing 8
        // with 7 also scores -80.
        assertArrayEquals(new int[] {-80, -80, 90}, settle(table, 0, new int[] {8, 0, 0}, new int[] {7, 0, 9}));
        table = table(GamePhase.BlindBidding, 5, 3);
        assertArrayEquals(new int[] {90, 70, -80}, settle(table, 0, new int[] {8, 0, 0}, new int[] {9, 7, 0}));
    }

    @Test
    public void pairedBiddingScoresEachPairOnItsCombinedTricks() {
        Table table = table(GamePhase.PairedBidding, 5, 4);
        // The bidder's pair takes 5 + 3 against 7; the others 2 + 3.
        assertArrayEquals(new int[] {80, 50, 80, 50}, settle(table, 0, new int[] {7, 0, 0, 0}, new int[] {5, 2, 3, 3}));
        table = table(GamePhase.PairedBidding, 5, 4);
        // The bidder's pair misses 9 with 6, and the others take nothing.
        assertArrayEquals(new int[] {-90, -90, -90, -90}, settle(table, 1, new int[] {0, 9, 0, 0}, new int[] {0, 4, 0, 2}));
    }

    @Test
    public void gameEndsAfterTheLastDealOnlyWithAStrictLeader() {
        // Before the last deal a clear leader does not end the game.
        Table table = table(GamePhase.Bidding, 2, 4);
        table.round.dealCount = 1;
        settle(table, 0, new int[] {5, 0, 0, 0}, new int[] {10, 1, 1, 1});
        assertEquals(1, table.round.phase);
        assertEquals(2, table.round.dealCount);
        // Entry 0 is left out of this check; the later checks show it is cardPlayed.
        assertEquals(List.of("roundScored", "cardsDealt"), calls(table).subList(1, 3));
        assertEquals(0, table.players.get(0).seat);
        // A new deal has begun: 13 cards each, the contract reset to 0 and the played cards
        // cleared.
        assertEquals(13, table.players.get(0).hand.size());
        assertEquals(0, table.players.get(0).playedCards.size());

        // After it, the person in the lead wins; each listener hears of it once.
        calls(table).clear();
        Tables.Recorder second = new Tables.Recorder();
        table.listeners.add(second);
        // dealCount is now 2 of 2, so this settle ends the last deal.
        settle(table, 0, new int[] {5, 0, 0, 0}, new int[] {10, 1, 1, 1});
        assertEquals(4, table.round.phase);
        assertSame(table.players.get(0), table.round.roundWinner);
        // contractSet reaches each listener once, because the winner, seat 0, is a person.
        assertEquals(List.of("cardPlayed", "roundScored", "contractSet Bidding 2", "roundUpdated"), calls(table));
        assertEquals(List.of("cardPlayed", "roundScored", "contractSet Bidding 2", "roundUpdated"), second.calls);

        // A computer seat in the lead ends it without the contract call.
        table = table(GamePhase.Bidding, 1, 4);
        table.round.dealCount = 1;
        settle(table, 2, new int[] {0, 0, 5, 0}, new int[] {1, 1, 10, 1});
        assertEquals(List.of("cardPlayed", "roundScored", "roundUpdated"), calls(table));

        // A tie at the top deals again.
        table = table(GamePhase.Bidding, 1, 4);
        table.round.dealCount = 1;
        table.players.get(1).score = 10;
        // Seat 0 makes 5 for 50 and seat 1 takes 4 for 40 on top of its 10, so both reach 50 and
        // no one wins.
        settle(table, 0, new int[] {5, 0, 0, 0}, new int[] {5, 4, 2, 2});
        assertEquals(List.of("cardPlayed", "roundScored", "cardsDealt"), calls(table));
        assertNull(table.round.roundWinner);
        assertEquals(2, table.round.dealCount);

        // Partners always tie, so a pair in the lead ends the game.
        table = table(GamePhase.PairedBidding, 1, 4);
        table.round.dealCount = 1;
        // Pair 1 and 3 takes 4 + 5 = 9 against 7 for 90 each, ahead of 40 for the other pair; the
        // tie between partners does not block the end.
        settle(table, 1, new int[] {0, 7, 0, 0}, new int[] {2, 4, 2, 5});
        assertEquals(4, table.round.phase);
        assertEquals(90, table.round.roundWinner.score);
    }
}
