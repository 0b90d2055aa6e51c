/*
 * Shows the cards played in a trick on a ConstraintLayout, and takes part in a GameTable as a
 * Player. After setThrowArea adds the view to the table's players list, addCard places each card
 * using the horizontal and vertical bias of the next queued CardAnimation from the shared
 * CardAnimator, then starts that animation. flyOutCards slides all cards off toward a side chosen
 * from the opening player's seat and removes them when the animation ends, while clearCards drops
 * them at once. The constructor picks the board background from the stored color preference or
 * from the game-style default.
 */
package com.ixreza.batak.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ixreza.batak.R;
import core.App;
import engines.CardAnimator;
import engines.PlayerSettings;
import engines.ScreenMetrics;
import app.game.Player;
import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import app.model.Card;
import app.model.CardAnimation;
import app.model.GameTable;
import app.rules.GamePhase;
import com.ixreza.batak.constant.BackgroundColors;
import app.ui.CardRevealRunnable;
import util.Enums;

public class ThrowAreaView extends ConstraintLayout implements Player {

    /**
     * Shared preference store from App, read in the constructor for the game style and the
     * foregroundColor key.
     */
    public PlayerSettings prefs;
    /**
     * Shared CardAnimator from App; addCard takes animations from its pendingAnimations queue and
     * runs them through animate.
     */
    public CardAnimator animations;

    /**
     * Table this view is registered with, set only through setThrowArea; flyOutCards reads its
     * game, so it must be set before a trick is flown out.
     */
    public GameTable table;

    /**
     * Built from the hosting activity, giving the card size for addCard and the screen width and
     * height for flyOutCards.
     */
    public ScreenMetrics metrics;

    public ThrowAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cast throws ClassCastException unless the view is inflated with an Activity context.
        Activity activity = (Activity) context;
        prefs = App.preferenceEngine;
        animations = App.animationEngine;
        metrics = new ScreenMetrics(activity);

        // Color starts at 1 (the flame board), and it stays 1 whenever the name lookup below
        // throws IllegalArgumentException.
        int color = 1;
        try {
            String defaultColor;
            // Game-style ordinals 0 and 2 default to "Red", 1 and 3 to "Green"; a stored
            // "foregroundColor" preference overrides the theme default.
            switch (Enums.ordinal(prefs.getGameStyle())) {
                case 0:
                    defaultColor = "Red";
                    break;
                case 1:
                    defaultColor = "Green";
                    break;
                case 2:
                    defaultColor = "Red";
                    break;
                case 3:
                    defaultColor = "Green";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String colorName = prefs.preferences.getString("foregroundColor", defaultColor);
            // The enum ordinal is shifted by one, so the first BackgroundColors constant gives 1
            // and the second gives 2.
            color = BackgroundColors.valueOf(colorName).ordinal() + 1;
        } catch (IllegalArgumentException e) {
            // an unknown color name keeps the default color
        }

        // Only ordinals 0 and 1 set a board drawable; any other value leaves the background as it
        // was.
        switch (Enums.ordinal(color)) {
            case 0:
                setBackgroundResource(R.drawable.common_board_flame);
                break;
            case 1:
                setBackgroundResource(R.drawable.common_board_forest);
                break;
        }
    }

    public static final int PARENT_ID = ConstraintSet.PARENT_ID;

    @Override
    public void addCard(Card card) {
        // Each added card consumes one queued animation, so a matching CardAnimation must be
        // enqueued before every addCard call; an empty queue ends in the RuntimeException below.
        CardAnimation cardAnimation = animations.pendingAnimations.poll();
        if (cardAnimation == null) {
            throw new RuntimeException("No cardAnimation for the card");
        }
        // A generated id is needed because ConstraintSet addresses views by id.
        int cardId = View.generateViewId();

        CardView cardView = new CardView(getContext());
        cardView.setId(cardId);
        // The card is added hidden and only positioned here; CardRevealRunnable receives it
        // together with its animation afterwards.
        cardView.setVisibility(INVISIBLE);
        cardView.setCard(card);
        this.addView(cardView);

        ConstraintSet constraint = new ConstraintSet();

        // Cloning copies the constraints of every child already in the layout, so applying the set
        // keeps earlier cards in their places.
        constraint.clone(this);

        // Thrown cards are drawn at 1/1.2 of the metrics card size; for example, a width of 120
        // becomes 100.
        int width = (int)(metrics.cardWidth / 1.2F);
        constraint.constrainWidth(cardId, width);
        int height = (int)(metrics.cardHeight / 1.2F);
        constraint.constrainHeight(cardId, height);
        // Pinning all four sides to the parent lets the two biases place the card: 0.5 centers it,
        // and 0 puts it at the left or top edge.
        constraint.connect(cardId, ConstraintSet.TOP, PARENT_ID, ConstraintSet.TOP);
        constraint.connect(cardId, ConstraintSet.BOTTOM, PARENT_ID, ConstraintSet.BOTTOM);
        constraint.connect(cardId, ConstraintSet.LEFT, PARENT_ID, ConstraintSet.LEFT);
        constraint.connect(cardId, ConstraintSet.RIGHT, PARENT_ID, ConstraintSet.RIGHT);
        constraint.setHorizontalBias(cardId, cardAnimation.horizontalBias);
        constraint.setVerticalBias(cardId, cardAnimation.verticalBias);

        constraint.applyTo(this);

        this.setConstraintSet(null);
        this.requestLayout();

        animations.animate(metrics, cardView, cardAnimation);

        // Posting with zero delay runs the runnable on a later pass of the current thread's
        // looper, after the layout requested above.
        new Handler().postDelayed(new CardRevealRunnable(this, cardView, cardAnimation), 0L);
    }

    @Override
    public void flyOutCards() {
        // Animation speed ordinals 1, 2 and 3 map to 1000, 700 and 400 ms; ordinal 0 and any other
        // value get 100 ms.
        int duration;
        switch (Enums.ordinal(table.game.settings.animationSpeed)) {
            case 1:
                duration = 1000;
                break;
            case 2:
                duration = 700;
                break;
            case 3:
                duration = 400;
                break;
            default:
                duration = 100;
        }

        int flyOutX = 0, flyOutY = 0;
        // The opening player's seat sets the direction. Index 0 sends cards down by the screen
        // height, 1 and 3 send them sideways by playDirection, and 2 sends them sideways in
        // BlindBidding and up otherwise. An index of -1, when the player is not in the list,
        // leaves both offsets at 0 and no animator is added.
        int index = table.game.players.indexOf(table.game.round.openingPlayer);

        switch (index) {
            case 0:
                flyOutY = metrics.height;
                break;

            case 1:
                switch (Enums.ordinal(table.game.settings.playDirection)) {
                    case 0:
                        flyOutX = -metrics.width;
                        break;
                    case 1:
                        flyOutX = metrics.width;
                        break;
                }

                break;

            case 2:
                if (table.game.settings.gameType == GamePhase.BlindBidding) {
                    switch (Enums.ordinal(table.game.settings.playDirection)) {
                        case 0:
                            flyOutX = metrics.width;
                            break;
                        case 1:
                            flyOutX = -metrics.width;
                            break;
                    }
                } else {
                    flyOutY = -metrics.height;
                }
                break;

            case 3:
                switch (Enums.ordinal(table.game.settings.playDirection)) {
                    case 0:
                        flyOutX = metrics.width;
                        break;
                    case 1:
                        flyOutX = -metrics.width;
                        break;
                }
                break;
        }

        // Cards are collected first and removed only in onAnimationEnd, so they stay on screen
        // while flying and the child loop is not disturbed by removals.
        final ArrayList<View> cards = new ArrayList<>();

        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CardView) {
                cards.add(view);

                if (flyOutX != 0) {
                    // The translation is twice the offset; for example, a screen width of 1080
                    // moves a card 2160 pixels to the side.
                    animators.add(ObjectAnimator.ofFloat(view, "translationX", flyOutX * 2));
                }

                if (flyOutY != 0) {
                    animators.add(ObjectAnimator.ofFloat(view, "translationY", flyOutY * 2));
                }
            }
        }

        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                for (View card : cards) {
                    removeView(card);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        set.playTogether(animators);

        set.setDuration(duration);

        set.start();
    }

    @Override
    public void clearCards() {
        // Each CardView's card is detached with setCard(null) before all children are removed at
        // once, with no animation; non-card children are removed too.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CardView) {
                ((CardView) view).setCard(null);
            }
        }

        this.removeAllViews();
    }

    public void setThrowArea(GameTable table) {

        // Unregistering from the previous table first, so that switching tables does not leave
        // this view in the old table's players list.
        if (this.table != null) {
            this.table.players.remove(this);
        }

        // Cards from the old table are dropped before the new one is attached; passing null just
        // detaches and clears.
        clearCards();

        this.table = table;

        if (this.table == null) {
            return;
        }

        this.table.players.add(this);
    }
}
