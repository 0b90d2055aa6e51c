/*
 * Shows a seat's occupant name and its bid, with the seat number beside it when that number is not
 * negative. bindHand moves this view's registration from one seat's listener list to another's and
 * refreshes the score line. From then on, bid and score events refresh that line, and name events
 * refresh the name.
 */
package com.ixreza.batak.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.Card;
import app.model.PlayerSeat;

import com.ixreza.batak.R;

import databinding.ViewPlayerBinding;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import app.game.RoundListener;

public class PlayerView extends LinearLayout implements RoundListener {

    public PlayerSeat hand;
    public ViewPlayerBinding binding;

    public PlayerView(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate( R.layout.view_player, this);
        // missingId follows the view being looked up, so the exception names the first required
        // view that is not found.
        int missingId = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(this, R.id.name);
        if (name != null) {
            missingId = R.id.scoreAndBidCount;
            TextView scoreAndBidCount = (TextView) ViewBindings.findChildViewById(this, R.id.scoreAndBidCount);
            if (scoreAndBidCount != null) {
                binding = new ViewPlayerBinding(this, name, scoreAndBidCount);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBidChanged() {
        updateScore();
    }

    @Override
    public void onScoreChanged() {
        updateScore();
    }

    public final void updateScore() {

        // Example: bid 3 and seat 2 show 3 - 2, while a negative seat shows only 3. hand must be
        // non-null here.
        if (hand.seat >= 0) {
            binding.scoreAndBidCount.setText(hand.bid + " - " + hand.seat);
        } else {
            binding.scoreAndBidCount.setText(String.valueOf(hand.bid));
        }
    }

    @Override
    public void onNameChanged() {
        // hand must be set; the text comes from the occupant's name, not from the seat.
        binding.name.setText(hand.occupant.name);
    }

    @Override
    public void onCardAdded(Card card) {

    }

    @Override
    public void onCardsChanged(List<Card> cards) {

    }

    @Override
    public void onCardPlayed(Card card) {

    }

    public PlayerSeat getHand() {
        return hand;
    }

    public void bindHand(PlayerSeat hand) {

        if (this.hand != null) {
            this.hand.listeners.remove(this);
        }

        this.hand = hand;

        // The name is not set here; it waits for the next onNameChanged.
        if (this.hand != null) {
            this.hand.listeners.add(this);
            updateScore();
        }
    }
}
