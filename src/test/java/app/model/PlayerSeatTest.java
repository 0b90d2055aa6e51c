/*
 * Tests, run under Robolectric, for how a seat plays cards. They cover the rule checks with strict
 * rules on and off, the turn and hand checks, a computer seat's choice when following, and who
 * takes a trick. Each test builds a four-seat table through the Tables helpers and then sets the
 * hand, trick and turn directly. allows turns each play into a boolean by catching
 * InvalidMoveException.
 */
package app.model;

import static app.model.Tables.card;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.rules.GamePhase;
import com.ixreza.batak.exception.InvalidMoveException;
import com.ixreza.batak.exception.ItIsNotYourTurnException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Robolectric makes the Android framework classes available on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerSeatTest {

    /** Four people, so nobody plays on their own; Spades are trump. */
    private static Table table(boolean rules) {
        // Bidding is the game type used for the rule tests.
        return table(GamePhase.Bidding, rules);
    }

    private static Table table(GamePhase type, boolean rules) {
        // The second argument is the number of deals, as RoundTaskTest's rounds parameter shows.
        Table table = Tables.table(type, 5, rules,
                new Team(0, "south"), new Team(1, "west"), new Team(2, "north"), new Team(3, "east"));
        table.round.contract = Suit.Spades;
        // Phase 1 is the value GameStartTask leaves on a started table, and the play checks run in
        // it.
        table.round.phase = 1;
        return table;
    }

    /** Whether seat 1, holding hand, may play the hand's card at index play onto the trick. */
    private static boolean allows(Table table, int play, Card[] hand, Card... trick) {
        PlayerSeat seat = table.players.get(1);
        Tables.hand(seat, hand);
        table.trick.trick.clear();
        Collections.addAll(table.trick.trick, trick);
        table.round.turn = seat;
        // Clearing roundActive matters: while it is set, playCard throws ItIsNotYourTurnException,
        // which allows does not catch.
        table.round.roundActive = false;
        try {
            // The very object held in the hand is passed, because an equal-looking card made
            // separately is refused as not held.
            seat.playCard(hand[play]);
            return true;
        } catch (InvalidMoveException e) {
            return false;
        }
    }

    private static Card[] cards(Card... cards) {
        return cards;
    }

    @Test
    public void playCardKeepsTheRulesThatAreOn() {
        Table table = table(true);
        Card ledHeart = card(10, Suit.Hearts);
        Card[] lowAndAce = cards(card(3, Suit.Hearts), card(14, Suit.Clubs));
        Card[] lowAndHigh = cards(card(3, Suit.Hearts), card(13, Suit.Hearts));
        Card[] clubAndTrump = cards(card(14, Suit.Clubs), card(2, Suit.Spades));
        Card[] twoTrumps = cards(card(2, Suit.Spades), card(11, Suit.Spades), card(14, Suit.Clubs));
        Card[] trumpAndHeart = cards(card(14, Suit.Spades), card(2, Suit.Hearts));

        // Follow suit.
        assertFalse(allows(table, 1, lowAndAce, ledHeart));
        assertTrue(allows(table, 0, lowAndAce, ledHeart));
        // Must beat, unless the trick is already trumped.
        assertFalse(allows(table, 0, lowAndHigh, ledHeart));
        assertTrue(allows(table, 1, lowAndHigh, ledHeart));
        assertTrue(allows(table, 0, lowAndHigh, ledHeart, card(2, Suit.Spades)));
        // Must trump when void, and over-trump when able.
        assertFalse(allows(table, 0, clubAndTrump, ledHeart));
        assertTrue(allows(table, 1, clubAndTrump, ledHeart));
        assertFalse(allows(table, 0, twoTrumps, ledHeart, card(9, Suit.Spades)));
        assertTrue(allows(table, 1, twoTrumps, ledHeart, card(9, Suit.Spades)));
        // Trump may not be led before it is broken, unless the hand holds nothing else.
        assertFalse(allows(table, 0, trumpAndHeart));
        assertTrue(allows(table, 1, trumpAndHeart));
        assertTrue(allows(table, 0, cards(card(14, Suit.Spades))));
        table.players.get(3).playedCards.add(card(5, Suit.Spades));
        assertTrue(allows(table, 0, trumpAndHeart));

        // With the rules off, the limits on beating, trumping and leading trump are lifted, but
        // following suit is still enforced.
        table = table(false);
        assertTrue(allows(table, 0, lowAndHigh, ledHeart));
        assertTrue(allows(table, 0, clubAndTrump, ledHeart));
        assertTrue(allows(table, 0, trumpAndHeart));
        assertFalse(allows(table, 1, lowAndAce, ledHeart));
    }

    @Test
    public void playCardRefusesOutOfTurnAndCardsNotHeld() {
        Table table = table(true);
        PlayerSeat seat = table.players.get(1);
        Card card = card(4, Suit.Hearts);
        Tables.hand(seat, card);
        // The turn belongs to seat 2, so seat 1's play is refused before any card check.
        table.round.turn = table.players.get(2);
        try {
            seat.playCard(card);
            throw new AssertionError("played out of turn");
        } catch (ItIsNotYourTurnException expected) {
        }
        table.round.turn = seat;
        table.round.roundActive = true;
        try {
            seat.playCard(card);
            throw new AssertionError("played while the last card is still moving");
        } catch (ItIsNotYourTurnException expected) {
        }
        table.round.roundActive = false;
        try {
            seat.playCard(card(4, Suit.Hearts));
            throw new AssertionError("played a card that is not in the hand");
        } catch (InvalidMoveException expected) {
        }
        // The failed plays leave both the hand and the trick untouched.
        assertEquals(1, seat.hand.size());
        assertEquals(0, table.trick.trick.size());

        // A valid play puts that same card object on the trick and sets roundActive, which refuses
        // further plays while it stays set.
        seat.playCard(card);
        assertSame(card, table.trick.trick.get(0));
        assertTrue(table.round.roundActive);
    }

    @Test
    public void aComputerFollowingWithASingleHighWinnerPlaysOneCard() {
        // The same position is checked under both choosers.
        for (GamePhase type : new GamePhase[] {GamePhase.Bidding, GamePhase.PairedBidding}) {
            Table table = table(type, false);
            table.round.bidder = table.players.get(0);
            PlayerSeat seat = table.players.get(1);
            Card low = card(3, Suit.Hearts);
            Tables.hand(seat, low, card(13, Suit.Hearts), card(5, Suit.Clubs));
            table.trick.trick.add(card(10, Suit.Hearts));
            table.round.turn = seat;
            // The king is not the highest heart left, so the seat ducks with its low heart.
            if (type == GamePhase.PairedBidding) {
                PlayerSeat.chooseCardPaired(seat);
            } else {
                PlayerSeat.chooseCardStandard(seat);
            }
            // The trick grows from 1 to 2 cards and the hand shrinks from 3 to 2, so exactly one
            // card was played, and it was the 3.
            assertEquals(type.toString(), 2, table.trick.trick.size());
            assertSame(type.toString(), low, table.trick.trick.get(1));
            assertEquals(type.toString(), 2, seat.hand.size());
        }
    }

    @Test
    public void trickGoesToTheHighestTrumpElseTheHighestOfTheLedSuit() {
        Table table = table(true);
        PlayerSeat south = table.players.get(0);
        PlayerSeat west = table.players.get(1);
        PlayerSeat north = table.players.get(2);
        PlayerSeat east = table.players.get(3);
        Card[] s = {card(13, Suit.Diamonds), card(14, Suit.Diamonds), card(2, Suit.Diamonds)};
        Card[] w = {card(10, Suit.Hearts), card(9, Suit.Clubs), card(3, Suit.Hearts)};
        Card[] n = {card(13, Suit.Hearts), card(3, Suit.Clubs), card(4, Suit.Hearts)};
        Card[] e = {card(2, Suit.Spades), card(5, Suit.Clubs), card(6, Suit.Clubs)};
        Tables.hand(south, s);
        Tables.hand(west, w);
        Tables.hand(north, n);
        Tables.hand(east, e);
        table.round.openingPlayer = west;
        // West, set as the opening player, plays first.
        table.startPlay();

        // The low trump takes the trick over the higher heart.
        PlayerSeat[] order = {west, north, east, south};
        Card[] first = {w[0], n[0], e[0], s[0]};
        for (int i = 0; i < 4; i++) {
            order[i].playCard(first[i]);
            // This is needed after each play: a play leaves roundActive set, which would make the
            // next playCard throw.
            Tables.runOn();
        }
        // East won, so it leads and has the turn, and its playedCards holds all four cards of the
        // trick.
        assertSame(east, table.round.openingPlayer);
        assertSame(east, table.round.turn);
        assertEquals(4, east.playedCards.size());

        // Without a trump the highest club wins, not the higher diamond; counting wraps past south.
        order = new PlayerSeat[] {east, south, west, north};
        Card[] second = {e[1], s[1], w[1], n[1]};
        for (int i = 0; i < 4; i++) {
            order[i].playCard(second[i]);
            Tables.runOn();
        }
        // West takes this trick with the 9 of clubs; each winner counts one trick from its four
        // played cards.
        assertSame(west, table.round.openingPlayer);
        assertEquals(1, west.getTrickCount());
        assertEquals(1, east.getTrickCount());
    }
}
