/*
 * Drives GameActivity under Robolectric the way a user would: start() taps a game button on a real
 * MenuActivity and builds GameActivity from the intent it fired. The tests then tap panels, cards
 * and dialog buttons, and advance the main looper's clock with idle(). Helpers find the panels
 * that GameView holds as children, find dialogs by fragment tag, and treat player 0 as south. The
 * @Before step disables animation and sets the winning score to 1, so a whole game fits in one
 * deal, which playToTheEnd() relies on.
 */
package com.ixreza.batak.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixreza.batak.GameActivity;
import com.ixreza.batak.MenuActivity;
import com.ixreza.batak.R;
import com.ixreza.batak.databinding.ActivityMenuBinding;
import com.ixreza.batak.view.CardView;
import com.ixreza.batak.view.GameView;
import com.ixreza.batak.view.HandView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ScoreBoardDialogFragment;
import app.model.Card;
import app.model.PlayerSeat;
import app.model.Seat;
import app.model.Suit;
import app.model.Table;
import app.rules.GamePhase;
import app.ui.BiddingView;
import app.ui.ChangeCardsView;
import app.ui.SpadesBiddingView;
import core.App;
import engines.LoadCallback;
import game.event.HideEvent;
import kotlin.Pair;

/**
 * The game screen as GameActivity builds it: deal, bidding panels, card taps, dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * These fields are set by start(). Tests that start several games destroy the previous
     * controller first.
     */
    ActivityController<GameActivity> controller;
    GameActivity activity;
    GameView gameView;

    @Before
    public void fastGame() {
        // commit() writes synchronously, so the settings are in place before any activity in the
        // test reads them.
        App.sharedPreferences.edit().putString("animationSpeed", "Disabled").putString("winningScore", "1").commit();
    }

    /** Starts a game the way the program does: from the menu's button for the type. */
    void start(GamePhase type) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ActivityMenuBinding buttons = menu.getBinding();
        // Any type other than the three named ones falls to the paired-bidding button.
        View button = type == GamePhase.Spades ? buttons.spadesButton
                : type == GamePhase.Bidding ? buttons.biddingButton
                : type == GamePhase.BlindBidding ? buttons.blindBiddingButton : buttons.pairedBiddingButton;
        button.performClick();
        // The menu only fires the intent. GameActivity is built from it, so it gets the same
        // extras a real start would.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        activity = controller.get();
        gameView = activity.viewBinding.GameActivityGameView;
        // 600 ms of looper time lets the posted start-up work, such as the deal, run before the
        // test looks at the screen.
        idle(600);
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due in
        // that time; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <T extends View> T panel(Class<T> type) {
        // Returns the first direct child of the game view that is of the given class, or null. The
        // tests read null as the panel having closed.
        for (int i = 0; i < gameView.getChildCount(); i++) {
            if (type.isInstance(gameView.getChildAt(i))) {
                return type.cast(gameView.getChildAt(i));
            }
        }
        return null;
    }

    DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    PlayerSeat south() {
        return gameView.table.players.get(0);
    }

    /** Taps the cards of a hand view in turn until one is taken; returns whether one was. */
    boolean tapLegalCard(HandView view) {
        // The hand's size is the signal: the loop stops at the first tap that removes a card, and
        // taps the game refuses leave the size unchanged. For example, with 13 cards and the first
        // two taps refused, the third tap drops the hand to 12, the loop ends and true is
        // returned.
        int before = view.hand.hand.size();
        for (int i = 0; i < view.getChildCount() && view.hand.hand.size() == before; i++) {
            view.getChildAt(i).findViewById(R.id.image).performClick();
        }
        return view.hand.hand.size() < before;
    }

    boolean tapLegalCard() {
        return tapLegalCard(gameView.binding.southHandView);
    }

    /** The human bids the most it may, and names hearts when it wins the auction. */
    void bidHighest() {
        BiddingView bidding = panel(BiddingView.class);
        // The highest bid button is bidNumber16 in blind bidding, where the hand holds 16 cards,
        // and bidNumber13 otherwise. Its id is looked up by name.
        int top = gameView.table.settings.gameType == GamePhase.BlindBidding ? 16 : 13;
        bidding.findViewById(activity.getResources().getIdentifier("bidNumber" + top, "id", activity.getPackageName())).performClick();
        bidding.findViewById(R.id.bidSymbolHearts).performClick();
    }

    @Test
    public void eachGameTypeDealsAndOpensItsBiddingPanel() {
        // Each type gets its own fresh menu and game activity, and that game is destroyed before
        // the next type starts.
        for (GamePhase type : new GamePhase[]{GamePhase.Spades, GamePhase.Bidding, GamePhase.BlindBidding, GamePhase.PairedBidding}) {
            start(type);
            boolean blind = type == GamePhase.BlindBidding;
            assertEquals(blind ? 16 : 13, gameView.binding.southHandView.getChildCount());
            // North's hand is hidden only in blind bidding.
            assertEquals(blind ? View.GONE : View.VISIBLE, gameView.binding.northHandView.getVisibility());
            assertEquals(type == GamePhase.Spades, panel(SpadesBiddingView.class) != null);
            assertEquals(type != GamePhase.Spades, panel(BiddingView.class) != null);
            assertTrue(shadowOf(App.soundEngine.getSoundPool()).wasResourcePlayed(R.raw.shuffle));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void spadesBidStartsPlayAndOnlyLegalTappedCardsGoToTheThrowArea() {
        // South leads first; unbroken trumps may not be led while it holds another suit.
        int tries = 0;
        // Restarts up to 20 times until south holds a spade but not all 13, so there is both an
        // illegal lead to try and a legal card to play. After 20 tries, the last deal is used as
        // it is.
        do {
            start(GamePhase.Spades);
        } while ((!south().hand.containsSuit(Suit.Spades) || south().hand.ofSuit(Suit.Spades).size() == 13) && ++tries < 20);
        panel(SpadesBiddingView.class).findViewById(R.id.bidNumber3).performClick();
        assertNull(panel(SpadesBiddingView.class));
        assertEquals(3, south().seat);
        assertSame(south(), gameView.table.round.turn);

        Card spade = south().hand.ofSuit(Suit.Spades).get(0);
        HandView hand = gameView.binding.southHandView;
        // The card view is matched to the chosen spade by identity, and it is the view's image
        // child that takes the tap.
        for (int i = 0; i < hand.getChildCount(); i++) {
            if (((CardView) hand.getChildAt(i)).getCard() == spade) {
                hand.getChildAt(i).findViewById(R.id.image).performClick();
            }
        }
        // A refused card stays in the hand, nothing reaches the throw area, and no push sound
        // plays.
        assertTrue(south().hand.containsCard(spade));
        assertEquals(0, gameView.binding.throwAreaView.getChildCount());
        assertFalse(shadowOf(App.soundEngine.getSoundPool()).wasResourcePlayed(R.raw.push));

        assertTrue(tapLegalCard());
        assertEquals(12, hand.getChildCount());
        assertEquals(1, gameView.binding.throwAreaView.getChildCount());
        assertTrue(shadowOf(App.soundEngine.getSoundPool()).wasResourcePlayed(R.raw.push));
        // Not south's turn any more: a tapped card stays in the hand.
        assertFalse(tapLegalCard());
        assertEquals(12, south().hand.size());
    }

    @Test
    public void pairedBiddingContractLetsThePersonPlayThePartnersHand() {
        start(GamePhase.PairedBidding);
        bidHighest();
        // North is player 2. In paired bidding its hand is shown, and the human may play from it.
        PlayerSeat north = gameView.table.players.get(2);
        HandView northView = gameView.binding.northHandView;
        assertEquals(View.VISIBLE, northView.getChildAt(0).getVisibility());
        assertTrue(tapLegalCard());
        // Waits in 100 ms steps, at most 100 of them, until it is north's turn and roundActive is
        // false.
        for (int i = 0; i < 100 && (gameView.table.round.turn != north || gameView.table.round.roundActive); i++) {
            idle(100);
        }
        assertTrue(tapLegalCard(northView));
        assertEquals(12, north.hand.size());
    }

    /** Plays a Bidding game of one deal (another on a tie) until the end dialog shows. */
    void playToTheEnd() {
        // Runs at most 5000 steps of 200 ms each. A bidding panel that comes back, as on a tied
        // deal, is answered again, and south plays whenever it holds the turn.
        start(GamePhase.Bidding);
        bidHighest();
        for (int i = 0; i < 5000 && dialog("end") == null; i++) {
            if (panel(BiddingView.class) != null) {
                bidHighest();
            }
            if (gameView.table.round.turn == south()) {
                tapLegalCard();
            }
            idle(200);
        }
    }

    @Test
    public void aFinishedDealShowsTheScoreboardAndAFinishedGameTheEndDialog() {
        playToTheEnd();
        assertNotNull(dialog("scoreBoard"));
        // A board opened with the totals under their key and the deals' rows under theirs.
        Bundle arguments = new Bundle();
        arguments.putSerializable("GAMESCORES", new ArrayList<>(List.of(new Pair<>("you", 40))));
        arguments.putSerializable("HANDS", new ArrayList<>(List.of(new int[] {40})));
        ScoreBoardDialogFragment board = new ScoreBoardDialogFragment();
        board.setArguments(arguments);
        board.show(activity.getSupportFragmentManager(), "board");
        idle(100);
        TableRow names = (TableRow) ((ViewGroup) board.getView().findViewById(R.id.table)).getChildAt(0);
        assertEquals("you", ((TextView) names.getChildAt(0)).getText().toString());
        board.dismiss();
        // The finished deal's round scores are still kept after the extra board is dismissed.
        assertFalse(gameView.table.round.roundScores.isEmpty());
        idle(600);
        assertEquals(View.VISIBLE, gameView.loadingView.getVisibility());

        // Yes starts another game: south is dealt a new hand of 13 and the activity keeps running.
        dialog("end").getView().findViewById(R.id.yesButton).performClick();
        idle(600);
        assertEquals(13, south().hand.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void endDialogWithAnAdLoadedGoesOnOnceTheAdCloses() {
        // Each button gets a full game of its own, and that game is destroyed at the end of each
        // pass.
        for (int button : new int[]{R.id.yesButton, R.id.noButton}) {
            playToTheEnd();
            InterstitialAd ad = new InterstitialAd();
            // Feeding a new InterstitialAd to a LoadCallback on App.adEngine gives the engine a
            // loaded ad before the end dialog is answered.
            new LoadCallback(App.adEngine).onAdLoaded(ad);
            Table finished = gameView.table;
            dialog("end").getView().findViewById(button).performClick();
            idle(600);
            // The ad is showing: neither a new game nor the exit yet.
            assertSame(finished, gameView.table);
            assertFalse(activity.isFinishing());
            // Dismissing the ad through its full-screen callback lets the chosen action run: a new
            // table for yes, or finishing the activity for no.
            ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
            idle(600);
            if (button == R.id.yesButton) {
                assertNotSame(finished, gameView.table);
                assertEquals(13, south().hand.size());
            } else {
                assertTrue(activity.isFinishing());
            }
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void endDialogNoWithoutAnAdExitsAtOnce() {
        playToTheEnd();
        dialog("end").getView().findViewById(R.id.noButton).performClick();
        // Without an ad, no leaves at once, before any looper time passes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseThenOkCarriesOn() {
        start(GamePhase.Spades);
        panel(SpadesBiddingView.class).findViewById(R.id.bidNumber3).performClick();
        tapLegalCard();
        // The next seat's turn comes due while the game is paused: it makes no play.
        controller.pause();
        idle(2000);
        PlayerSeat next = gameView.table.players.get(1);
        assertEquals(13, next.hand.size());
        controller.resume();
        // Resuming shows the pause dialog, and play goes on only after its ok button is tapped.
        DialogFragment pause = dialog("pause");
        assertNotNull(pause);
        pause.getView().findViewById(R.id.okButton).performClick();
        idle(2000);
        assertNull(dialog("pause"));
        assertTrue(next.hand.size() < 13);
    }

    @Test
    public void backThenYesLeaves() {
        start(GamePhase.Spades);
        activity.onBackPressed();
        // idle(0) runs the tasks that are already due, such as showing the quit dialog.
        idle(0);
        dialog("quit").getView().findViewById(R.id.yesButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blindBiddingExchangeWithCancelThenOkAndANewCardPlayedAtOnce() {
        // One of the deck's four cards is to be led at once, so not all four may be trumps.
        int tries = 0;
        do {
            start(GamePhase.BlindBidding);
        } while (gameView.table.deck.cards.stream().allMatch(c -> c.suit == Suit.Hearts) && ++tries < 20);
        bidHighest();
        ChangeCardsView change = panel(ChangeCardsView.class);
        assertNotNull(change);
        // Four accepted taps take four cards out of the hand for the exchange, which brings up the
        // primary button.
        for (int i = 0; i < 4; i++) {
            assertTrue(tapLegalCard());
        }
        assertEquals(View.VISIBLE, change.binding.primaryView.getVisibility());

        // The secondary button cancels: the four cards go back to make a hand of 16, and the
        // primary button hides again.
        change.binding.secondaryView.performClick();
        assertEquals(16, south().hand.size());
        assertEquals(View.GONE, change.binding.primaryView.getVisibility());
        for (int i = 0; i < 4; i++) {
            assertTrue(tapLegalCard());
        }
        // The deck's four cards are copied before confirming, because confirming moves them into
        // the hand and empties the deck.
        List<Card> fromDeck = new ArrayList<>(gameView.table.deck.cards);
        change.binding.primaryView.performClick();
        assertNull(panel(ChangeCardsView.class));
        // The 12 kept cards plus the deck's four make 16 again, and south leads.
        assertEquals(16, south().hand.size());
        assertEquals(0, gameView.table.deck.cards.size());
        assertSame(south(), gameView.table.round.turn);

        // The screen is drawn once, as a phone draws each frame; then a card just taken from the
        // deck is played while it still slides into the hand.
        idle(100);
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        HandView hand = gameView.binding.southHandView;
        int west = gameView.table.players.get(1).hand.size();
        // Going from the last card view back, taps the cards that came from the deck until one is
        // taken, which leaves 15.
        for (int i = hand.getChildCount() - 1; i >= 0 && south().hand.size() == 16; i--) {
            if (fromDeck.contains(((CardView) hand.getChildAt(i)).getCard())) {
                hand.getChildAt(i).findViewById(R.id.image).performClick();
            }
        }
        assertEquals(15, south().hand.size());
        assertEquals(1, gameView.binding.throwAreaView.getChildCount());
        // Four seconds let the computer seats take their turns, so player 1's hand must have
        // shrunk.
        idle(4000);
        assertFalse(activity.isFinishing());
        assertTrue(gameView.table.players.get(1).hand.size() < west);
    }

    @Test
    public void aLeftGamesExchangeNoLongerActsOnLaterEvents() {
        start(GamePhase.BlindBidding);
        bidHighest();
        assertTrue(tapLegalCard());
        // The table is kept after its activity is destroyed. The test then checks that an event
        // posted later leaves its trick as it was, with one card.
        Table left = gameView.table;
        controller.pause().stop().destroy();
        App.eventEngine.events.post(new HideEvent());
        idle(100);
        assertEquals(1, left.trick.trick.size());
    }

    @Test
    public void blindBiddingExchangeOfAComputerBidderRunsThrough() {
        int tries = 0;
        // South bids 0 each time. The game restarts up to 20 times until the bidding panel is gone
        // after that bid.
        do {
            start(GamePhase.BlindBidding);
            panel(BiddingView.class).findViewById(R.id.bidNumber0).performClick();
        } while (panel(BiddingView.class) != null && ++tries < 20);
        idle(3000);
        PlayerSeat bidder = gameView.table.round.bidder;
        assertTrue(bidder.occupant instanceof Seat);
        assertNull(panel(ChangeCardsView.class));
        assertEquals(0, gameView.table.deck.cards.size());
        // The four discards left the game and the four of the deck joined the bidder, who then led.
        int cards = gameView.table.trick.trick.size();
        for (PlayerSeat seat : gameView.table.players) {
            cards += seat.hand.size() + seat.playedCards.size();
        }
        assertEquals(48, cards);
        // Fewer than 16 cards means the bidder has already played.
        assertTrue(bidder.hand.size() < 16);
    }
}
