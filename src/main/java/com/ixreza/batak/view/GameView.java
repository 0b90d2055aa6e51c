/*
 * Drives the card table: view_game is inflated into this FrameLayout, panels are stacked over it
 * as the table reports each step, and dialogs open for scores, pausing, quitting and the win or
 * loss. While attached, it follows the shared event bus and the ad engine's state, keeping those
 * subscriptions in one list that detaching cancels. The bidding and exchange subscriptions are
 * held apart because each round replaces them. The table field is set from outside and must be
 * present before callbacks arrive. A seat whose occupant is a Seat is treated as computer-played,
 * and any other occupant as the person at the device.
 */
package com.ixreza.batak.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import com.ixreza.batak.R;
import com.ixreza.batak.databinding.ViewGameBinding;
import com.ixreza.batak.exception.InvalidMoveException;
import com.ixreza.batak.exception.ItIsNotYourTurnException;

import java.util.ArrayList;

import app.cards.CardList;
import app.dialog.EndDialogFragment;
import app.dialog.PauseDialogFragment;
import app.dialog.QuitDialogFragment;
import app.dialog.ScoreBoardDialogFragment;
import app.game.TableListener;
import app.heartbeat.ColorConverter;
import app.model.Card;
import app.model.NamedItem;
import app.model.PlayerSeat;
import app.model.Seat;
import app.model.Table;
import app.rules.GamePhase;
import app.rules.ResourceState;
import app.signal.Signal;
import app.status.StatusHolder;
import app.subscriptions.Subscription;
import app.ui.BiddingView;
import app.ui.ChangeCardsView;
import app.ui.GameViewEventListener;
import app.ui.GameViewResultListener;
import app.ui.GameViewStateListener;
import app.ui.RestartClickListener;
import app.ui.SpadesBiddingView;
import core.App;
import engines.InterstitialController;
import game.event.BidEvent;
import game.event.CardViewEvent;
import game.event.DealtEvent;
import game.event.FinishedEvent;
import game.event.MenuEvent;
import game.event.PhaseEvent;
import game.event.PlayCardEvent;
import game.event.ToggleEvent;
import kotlin.Pair;
import listener.GameListener;
import observer.ValueListener;

/**
 * The game table: the hands, players and throw area of view_game, plus the bidding panels and
 * dialogs it opens as the Table tells it of each step.
 */
public class GameView extends FrameLayout implements TableListener {

    /**
     * Copied before each notification, so a listener may add or remove listeners while it is being
     * told that the ad is over.
     */
    public final ArrayList<GameListener> gameListeners = new ArrayList<>();
    public Table table;
    public final ViewGameBinding binding;
    /**
     * Set when the game screen should close once an ad is over; cleared for a new game.
     */
    public boolean exitAfterAd;
    public final InterstitialController adEngine;
    public final Activity activity;
    public final ContentLoadingProgressBar loadingView;
    /**
     * Holds the blinking background of the latest exchange panel. It is replaced at each
     * blind-bidding exchange and is started here only when a person is exchanging.
     */
    public Animatable pendingAnimator;

    private View biddingPanel;
    private Subscription biddingSubscription;
    private Subscription exchangeSubscription;
    private final ArrayList<Subscription> subscriptions = new ArrayList<>();
    private ResourceState adState;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires an Activity context; building this view from any other context throws
        // ClassCastException.
        activity = (Activity) context;
        adEngine = App.adEngine;
        // The game layout becomes this FrameLayout's first child, so the bidding and exchange
        // panels added later draw above it.
        binding = ViewGameBinding.inflate(LayoutInflater.from(context), this);
        loadingView = binding.loadingView;
        binding.scoreView.setOnClickListener(new RestartClickListener(this));
        binding.teamScoreView.setOnClickListener(new RestartClickListener(this));
    }

    public static final class GameViewHost {
        public final GameView view;

        public GameViewHost(GameView view) {
            this.view = view;
        }
    }

    /**
     * Gives the bidder's hand the given cards and lays them out again in the hand view bound to
     * the bidder.
     */
    public static void redealHand(GameView view, CardList cards) {
        PlayerSeat bidder = view.table.round.bidder;
        bidder.hand.clear();
        bidder.hand.addAll(cards);
        for (HandView handView : new HandView[]{view.binding.southHandView, view.binding.northHandView,
                view.binding.westHandView, view.binding.eastHandView}) {
            // Compared by identity, so only a view showing exactly this seat is refreshed. If no
            // hand view holds the bidder, the cards change but nothing is redrawn.
            if (handView.hand == bidder) {
                handView.setHand(bidder);
            }
        }
    }

    public void showScoreboardDialog() {
        ArrayList<Pair<String, Integer>> scores = new ArrayList<>();
        for (PlayerSeat seat : table.players) {
            scores.add(new Pair<>(seat.occupant.name, seat.score));
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("GAMESCORES", scores);
        // A fresh ArrayList is stored, so rounds added to roundScores afterwards do not appear in
        // the dialog's arguments.
        arguments.putSerializable("HANDS", new ArrayList<>(table.round.roundScores));
        ScoreBoardDialogFragment dialog = new ScoreBoardDialogFragment();
        dialog.setArguments(arguments);
        ColorConverter.showDialogOnce(activity, dialog, "scoreBoard");
    }

    /**
     * Listens to the events of one type only; the bus carries every GameEvent.
     */
    private static ValueListener only(Class<?> type, ValueListener listener) {
        return value -> {
            if (type.isInstance(value)) {
                listener.onChanged(value);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Signal<game.event.GameEvent> events = App.eventEngine.events;
        subscriptions.add(events.subscribe(only(CardViewEvent.class, value -> playTappedCard(((CardViewEvent) value).getView().card))));
        subscriptions.add(events.subscribe(only(ToggleEvent.class, new GameViewStateListener(this))));
        subscriptions.add(events.subscribe(only(BidEvent.class, value -> {
            ((BidEvent) value).getDialog().dismiss();
            // A computer turn that came due while the game was paused made no play.
            PlayerSeat turn = table.round.turn;
            // All three conditions must hold before a turn is restarted; a null turn means no seat
            // is due, and nothing is scheduled.
            if (table.round.phase == 1 && turn != null && !table.round.roundActive) {
                turn.scheduleAutoPlay();
            }
        })));
        subscriptions.add(events.subscribe(only(PhaseEvent.class, value -> ((PhaseEvent) value).getDialog().dismiss())));
        subscriptions.add(events.subscribe(only(PlayCardEvent.class, value -> {
            PlayCardEvent event = (PlayCardEvent) value;
            // A computer bidder goes on discarding until the four cards are down.
            if (!event.getAnimated() && isComputerExchange() && table.trick.trick.size() < 4) {
                // Each qualifying play schedules the next one. The chain ends when the trick holds
                // four cards or when the exchange condition stops holding.
                event.getSeat().scheduleAutoPlay();
            }
        })));
        subscriptions.add(events.subscribe(only(FinishedEvent.class, value -> {
            if (isComputerExchange()) {
                // A computer bidder's exchange panel is never shown, so the end of its exchange is
                // announced by posting a DealtEvent on the shared bus.
                App.eventEngine.events.post(new DealtEvent());
            }
        })));
        // Read before subscribing, so the first value delivered is compared with the state the ad
        // was really in.
        adState = adEngine.getState().current();
        subscriptions.add(adEngine.getState().subscribe(value -> {
            // The game goes on once the ad is closed, or when a loaded ad failed to show.
            boolean over = value == ResourceState.Closed || (value == ResourceState.Unknown && adState == ResourceState.Loaded);
            // Updated before listeners run. For example, Loaded followed by Unknown ends the ad
            // once, but a second Unknown right after does not, because adState is then Unknown.
            adState = (ResourceState) value;
            if (over) {
                for (GameListener listener : new ArrayList<>(gameListeners)) {
                    if (exitAfterAd) {
                        listener.onExit();
                    } else {
                        listener.onNewGame();
                    }
                }
            }
        }));
    }

    @Override
    protected void onDetachedFromWindow() {
        for (Subscription subscription : subscriptions) {
            subscription.cancel();
        }
        subscriptions.clear();
        // Cancelled as well, so a MenuEvent arriving after detach reaches no exchange listener.
        if (exchangeSubscription != null) {
            exchangeSubscription.cancel();
        }
        super.onDetachedFromWindow();
    }

    private boolean isComputerExchange() {
        // True while a computer-played bidder is mid-exchange in blind bidding. A deck that still
        // holds cards means the bidder has not yet taken the four left there; with no table set,
        // the result is false.
        return table != null && table.settings.gameType == GamePhase.BlindBidding && table.deck.cards.size() > 0
                && table.round.bidder != null && table.round.bidder.occupant instanceof Seat;
    }

    /**
     * A tapped card is played by the seat whose hand holds it; a card that may not be played stays.
     */
    private void playTappedCard(Card card) {
        if (table == null || card == null) {
            return;
        }
        for (PlayerSeat seat : table.players) {
            // Only the first seat holding the card is tried, and the method returns whether or not
            // the play succeeded.
            if (seat.hand.containsCard(card)) {
                try {
                    // A play refused for being out of turn or against the rules is swallowed,
                    // leaving the card in the hand with no feedback.
                    seat.playCard(card);
                } catch (ItIsNotYourTurnException | InvalidMoveException ignored) {
                }
                return;
            }
        }
    }

    private void removeBiddingPanel() {
        // The subscription is cancelled first, so a late status from the panel being removed
        // cannot call onBiddingFinished again. Both steps are skipped when already cleared, so
        // repeated calls change nothing.
        if (biddingSubscription != null) {
            biddingSubscription.cancel();
            biddingSubscription = null;
        }
        if (biddingPanel != null) {
            removeView(biddingPanel);
            biddingPanel = null;
        }
    }

    private static LayoutParams centered() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    private void onBiddingFinished() {
        removeBiddingPanel();
        PlayerSeat bidder = table.round.bidder;
        // In paired bidding, both the bidder and its partner must be set, since neither is
        // null-checked.
        if (table.settings.gameType == GamePhase.PairedBidding
                && !(bidder.occupant instanceof Seat && bidder.partner.occupant instanceof Seat)) {
            // The person plays the partner's hand too when the pair holds the contract, so it is shown.
            for (int i = 0; i < binding.northHandView.getChildCount(); i++) {
                binding.northHandView.getChildAt(i).setVisibility(VISIBLE);
            }
        }
        if (table.settings.gameType != GamePhase.BlindBidding) {
            table.startPlay();
            return;
        }
        // The bidder discards four cards and then takes the four left in the deck.
        ChangeCardsView changeCardsView = new ChangeCardsView(getContext());
        AnimationDrawable blink = new AnimationDrawable();
        // Two frames of semi-transparent black, the first darker, are each held for 600 ms, so one
        // blink takes 1200 ms; AnimationDrawable repeats unless set to one shot.
        blink.addFrame(new ColorDrawable(0x99000000), 600);
        blink.addFrame(new ColorDrawable(0x55000000), 600);
        changeCardsView.setBackground(blink);
        pendingAnimator = blink;
        // Only a person's exchange panel is added and set blinking. For a computer bidder, the
        // panel is built but never shown, yet it is still handed to the event listener below.
        if (!(table.round.bidder.occupant instanceof Seat)) {
            addView(changeCardsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
            blink.start();
        }
        if (exchangeSubscription != null) {
            exchangeSubscription.cancel();
        }
        exchangeSubscription = App.eventEngine.events.subscribe(only(MenuEvent.class,
                new GameViewEventListener(new GameViewHost(this), changeCardsView)));
        // Play starts at once, as in the other game types; the exchange then proceeds through the
        // MenuEvent and PlayCardEvent handling.
        table.startPlay();
    }

    @Override
    public void onGameStart() {
        // Clears what a previous game left behind: its bidding panel, its exchange listener and
        // the exit flag. With the flag cleared, the next end of an ad starts a new game rather
        // than closing the screen.
        removeBiddingPanel();
        if (exchangeSubscription != null) {
            exchangeSubscription.cancel();
            exchangeSubscription = null;
        }
        loadingView.hide();
        exitAfterAd = false;
    }

    @Override
    public void onCardsDealt() {
        App.soundEngine.play(R.raw.shuffle);
        removeBiddingPanel();
        View panel = table.settings.gameType == GamePhase.Spades
                ? new SpadesBiddingView(getContext(), table)
                : new BiddingView(getContext(), table);
        biddingPanel = panel;
        addView(panel, centered());
        // Both panel types must implement StatusHolder or this cast fails. Only a status of
        // Boolean.TRUE ends bidding; false or null is ignored.
        biddingSubscription = ((StatusHolder) panel).getStatus().subscribe(value -> {
            if (Boolean.TRUE.equals(value)) {
                onBiddingFinished();
            }
        });
    }

    @Override
    public void onPlayStarting() {
        removeBiddingPanel();
    }

    @Override
    public void onCardPlayed() {
    }

    @Override
    public void onRoundScored() {
        // An unset preference counts as enabled, so the board shows after every round until the
        // preference is stored as false.
        if (App.preferenceEngine.preferences.getBoolean("showScoreboardAfterEachRoundEnabled", true)) {
            showScoreboardDialog();
        }
    }

    @Override
    public void onContractSet(GamePhase gameType, int numberOfRounds) {
    }

    @Override
    public void onRoundUpdated() {
        loadingView.show();
        // The round counts as won when its winner is not computer-played; roundWinner must be set
        // or this line throws.
        boolean won = !(table.round.roundWinner.occupant instanceof Seat);
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", getResources().getString(won ? R.string.youWon : R.string.youLost));
        arguments.putString("DESCRIPTION", getResources().getString(R.string.playAgain));
        EndDialogFragment dialog = new EndDialogFragment();
        dialog.setArguments(arguments);
        dialog.getStatusSignal().subscribe(new GameViewResultListener(this, dialog));
        ColorConverter.showDialogOnce(activity, dialog, "end");
    }

    @Override
    public void onPlayerAdded(NamedItem player) {
    }

    @Override
    public void onGamePaused() {
        ColorConverter.showDialogOnce(activity, new PauseDialogFragment(), "pause");
    }

    @Override
    public void onGameResumed() {
    }

    @Override
    public void onBackRequested() {
        ColorConverter.showDialogOnce(activity, new QuitDialogFragment(), "quit");
    }
}
