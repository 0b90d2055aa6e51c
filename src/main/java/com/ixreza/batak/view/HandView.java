/*
 * Draws one seat's cards as CardView children and keeps them in step with that seat by registering
 * on its listener list. Cards arrive one at a time through onCardAdded; once the child count
 * reaches a full hand, the views are sorted by suit and rank and placed in one or two overlapping
 * rows based on the seat direction. When a card is played, its view is removed and a CardAnimation
 * aimed at a point chosen from the game type, the trick size or the direction is queued on the
 * shared animation engine. The sound and animation engines come from App and must be set before
 * construction.
 */
package com.ixreza.batak.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import app.model.Card;
import app.model.CardAnimation;
import app.model.PlayerSeat;
import app.model.Seat;
import app.model.Table;
import app.rules.GamePhase;

import com.ixreza.batak.R;

import core.App;
import core.SoundEngine;

import engines.CardAnimator;
import engines.ScreenMetrics;

import common.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import androidx.core.view.ViewCompat;

import app.game.RoundListener;

public class HandView extends RelativeLayout implements RoundListener {

    public ScreenMetrics screenMetrics;

    public SoundEngine soundEngine;
    public CardAnimator animationEngine;
    public PlayerSeat hand;

    public HandView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Activity activity = (Activity) context;
        Checks.requireParam(activity, "activity");

        soundEngine = App.soundEngine;
        if(soundEngine == null) {
            Checks.missing("soundEngine");
            throw null;
        }
        animationEngine = App.animationEngine;
        if(animationEngine == null) {
            Checks.missing("animationEngine");
            throw null;
        }

        screenMetrics = new ScreenMetrics(activity);
    }

    /**
     * Detaches from the previous seat, clears and drops every child card view, then attaches to
     * the new seat and replays onCardAdded for each card it already holds, so the arrange step
     * still runs once a full hand is reached. hand has to be assigned before that replay because
     * onCardAdded reads it.
     */
    public void setHand(PlayerSeat seat) {

        if (hand != null) {
            hand.listeners.remove(this);
        }

        for (int i = 0; i < getChildCount(); i++) {
            CardView cardView = (CardView)getChildAt(i);
            if (cardView != null) {
                hand.listeners.remove(this);
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CardView) {
                ((CardView)child).setCard(null);
            }
        }
        removeAllViews();

        hand = seat;

        if (hand != null) {
            hand.listeners.add(this);
            for(Card card : hand.hand) {
                onCardAdded(card);
            }
        }
    }

    /**
     * For the north seat, drawing is clipped to the top three fifths of the canvas; a height of
     * 500 keeps rows 0 to 300. Other directions draw in full.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if(hand != null) {
            switch (hand.direction) {
                case "north":
                    canvas.clipRect(0, 0, canvas.getWidth(), 3 * (canvas.getHeight() / 5));
                    break;
            }
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public void onCardAdded(final Card card) {

        final CardView cardView = new CardView(getContext());
        // Cards join invisible while the seat's occupant is a Seat.
        if(hand.occupant instanceof Seat) {
            cardView.setVisibility(View.INVISIBLE);
        }
        cardView.setCard(card);
        addView(cardView);

        // Arrange the cards once the hand is fully dealt
        if (getChildCount() < (hand.game.settings.gameType == GamePhase.BlindBidding ? 16 : 13)) {
            return;
        }

        // Children are collected from last to first and then sorted by suit, then rank, so the
        // final order does not depend on the order in which the cards arrived. The sort reads each
        // view's card, so every child must hold one.
        ArrayList<CardView> handViews = new ArrayList<>();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            handViews.add((CardView)getChildAt(i));
        }
        Collections.sort(handViews, new Comparator<CardView>(){
            @Override public int compare(CardView m1, CardView m2) {

                int i = m1.getCard().suit.compareTo(m2.getCard().suit);
                if (i == 0) {
                    return Integer.compare(m1.getCard().rank, m2.getCard().rank);
                }

                return i;
            }
        });


        // The width from the last measure pass is shared out among the columns below.
        int availableWidth = getMeasuredWidth();



        int cardWidth = screenMetrics.cardWidth;
        int cardHeight = screenMetrics.cardHeight;

        // vertical offset between the rows of cards
        int yOffset = (int)(cardHeight / 1.6);

        // Two rows by default. East and west use one row with cards shrunk by 1.4, kept as
        // integers, so 100 becomes 71; north keeps two rows but spaces them at cardHeight / 2.5
        // instead of / 1.6.
        int rows = 2;
        switch (hand.direction) {
            case "east":
            case "west":
                rows = 1;
                cardWidth /= 1.4;
                cardHeight /= 1.4;
                break;
            case "north":
                yOffset = (int)(cardHeight / 2.5);
                break;
        }


        // Example: 13 cards in two rows give 7 columns; with a width of 700 and cards 100 wide,
        // 600 pixels are shared, so the first row steps 600 / 6 = 100.
        final int numberOfColumns = (int)Math.ceil(handViews.size() * 1.0 / rows);

        int spaceAvailableWidth = availableWidth - cardWidth;

        int spaceBetweenEachCard = spaceAvailableWidth / (numberOfColumns - 1);



        for(int i = 0; i < handViews.size(); i++) {
            int row = i / numberOfColumns;
            int column = i % numberOfColumns;


            // The last row spreads only its own cards over that width: the 6 remaining cards of
            // the example step 600 / 5 = 120. With one row, this branch covers every card, so 13
            // cards step 600 / 12 = 50.
            if (row == rows-1) {
                spaceBetweenEachCard = spaceAvailableWidth / (handViews.size() - (row * numberOfColumns) - 1);
            }

            final int x = column * spaceBetweenEachCard;
            final int y = row * yOffset;


            final CardView c = handViews.get(i);
            // Cards later in sorted order are raised and given a higher Z, so each one overlaps
            // the card before it.
            c.bringToFront();
            ViewCompat.setZ(c, i);

            // Left and top margins place each card at an absolute position inside this
            // RelativeLayout.
            LayoutParams lp = new LayoutParams(cardWidth, cardHeight);
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.setMargins(x, y, 0, 0);
            c.setLayoutParams(lp);

            // A selected card slides down from a third of yOffset above its place. It starts after
            // 3000 ms, lasts 750 ms, and its flag is cleared when the animation ends, so later
            // layouts do not replay it.
            // The end clears the card set up here: the view may no longer hold it by then.
            final Card slidingCard = c.getCard();
            if (c.getCard().isSelected) {
                TranslateAnimation anim = new TranslateAnimation(0, 0, -yOffset / 3.0f, 0);
                anim.setInterpolator(new LinearInterpolator());
                anim.setStartOffset(3000);
                anim.setDuration(750);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        slidingCard.isSelected = false;
                    }
                });
                c.startAnimation(anim);
            }
        }
    }


    /**
     * Views are matched to the card by identity. A card with no view here is ignored, and no sound
     * or animation follows.
     */
    @Override
    public void onCardPlayed(final Card card) {
        CardView cardView = null;
        for (int i = 0; i < getChildCount(); i++) {
            CardView child = (CardView)getChildAt(i);
            if (child != null && child.getCard() == card) {
                cardView = child;
                break;
            }
        }

        if (cardView == null) {
            return;
        }
        soundEngine.play(R.raw.push);

        float desx = 0.65f;
        float desy = 0.5f;

        // In BlindBidding while the deck still has cards, x follows the trick size, 0 to 3 giving
        // about 0.2, 0.4, 0.6 and 0.8, with y fixed at 0.65; a larger trick gives x 0.5 and y
        // 0.65. Otherwise the destination depends on the seat direction.
        Table table = hand.game;
        if (table.settings.gameType == GamePhase.BlindBidding && table.deck.cards.size() > 0) {
            switch (table.trick.trick.size()) {
                case 0: desy = 0.19999999f; break;
                case 1: desy = 0.4f; break;
                case 2: desy = 0.6f; break;
                case 3: desy = 0.800f; break;
            }
            desx = desy;
            desy = 0.65f;
        } else {
            switch (hand.direction) {
                case "north":
                    desx = 0.5f;
                    desy = 0.35f;
                    break;
                case "south":
                    desx = 0.5f;
                    desy = 0.65f;
                    break;
                case "east":
                    desx = 0.65f;
                    desy = 0.5f;
                    break;
                case "west":
                    desx = 0.35f;
                    desy = 0.5f;
                    break;
                default:
                    desx = 0.5f;
                    break;
            }
        }

        CardAnimation anim = new CardAnimation(hand.direction, desx, desy);


        // The start position is taken from the screen only for visible cards; hidden cards leave
        // fromLocation as the CardAnimation set it.
        if (cardView.getVisibility() == View.VISIBLE) {
            int[] srcPos = new int[2];
            // start position as on screen
            cardView.getLocationOnScreen(srcPos);
            anim.fromLocation = srcPos;
        }

        // The animation is only queued here; nothing in this method starts it.
        animationEngine.pendingAnimations.add(anim);

        // A slide still running is ended first, so the played card's view stops sliding.
        cardView.clearAnimation();
        // Clearing the card blanks the face before the view leaves the layout.
        cardView.setCard(null);
        removeView(cardView);
    }

    /**
     * This view makes no change for bid, score, name or card-list events.
     */
    @Override
    public void onBidChanged() {
    }

    @Override
    public void onScoreChanged() {

    }

    @Override
    public void onNameChanged() {

    }

    @Override
    public void onCardsChanged(List<Card> cards) {
    }
}
