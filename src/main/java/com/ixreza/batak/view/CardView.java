/*
 * A card face view: it inflates a layout holding one image button, takes its preference and event
 * engines from App, and rounds its corners. Whenever the card or the visibility changes,
 * updateBackground builds a drawable name from the stored card style, the card's suit and its
 * rank. It looks that name up among the app's drawables and sets the result as the button's
 * background; an empty or hidden card gets resource id 0 instead.
 */
package com.ixreza.batak.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import app.menu.SignInClickListener;
import app.model.Card;
import app.model.CardStyle;

import com.ixreza.batak.R;

import core.App;

import engines.EventQueue;
import engines.PlayerSettings;
import engines.ScreenMetrics;

import common.Checks;

import androidx.viewbinding.ViewBindings;

import util.Enums;

public class CardView extends androidx.cardview.widget.CardView {

    public static final int DEFAULT_INDEX = 0;
    public ScreenMetrics dpConverter;

    public PlayerSettings preferenceEngine;
    public EventQueue eventEngine;

    public Card card;

    public CardView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }
    public CardView(Context context) {
        super(context, null);
        initView(context);
    }

    /**
     * Both constructors end here. The context must be an Activity because of the cast below, and
     * it is passed to ScreenMetrics. A missing App engine is reported to Checks.missing and then
     * stops construction with a NullPointerException.
     */
    public final void initView(Context context) {

        Activity activity = (Activity)context;
        Checks.requireParam(activity, "activity");

        preferenceEngine = App.preferenceEngine;
        if(preferenceEngine == null) {
            Checks.missing("preferenceEngine");
            throw null;
        }
        eventEngine = App.eventEngine;
        if(eventEngine == null) {
            Checks.missing("eventEngine");
            throw null;
        }

        dpConverter = new ScreenMetrics(activity);

        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views as children, so the image lookup
        // below searches inside this card.
        inflater.inflate(R.layout.view_card, this);

        ImageButton cardImageButton = (ImageButton) ViewBindings.findChildViewById(this, R.id.image);
        if (cardImageButton == null) {
            String resourceName = getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        cardImageButton.setOnClickListener(new SignInClickListener(this, 1));

        setRadius(dpConverter.dpToPx(7.5f));
        setPreventCornerOverlap(false);
    }

    /**
     * Id 0 is kept when there is no card or the view is not VISIBLE, and setBackgroundResource(0)
     * removes the background, so no face is shown.
     */
    public final void updateBackground() {

        int cardDrawableId = 0;
        if(card != null && getVisibility() == View.VISIBLE) {
            // default style, kept when the stored name is not recognised
            int cardStyle = 1;
            try {
                String cardStyleName = preferenceEngine.preferences.getString("cardStyle", "Standard");
                cardStyle = CardStyle.fromName(cardStyleName);
            } catch (IllegalArgumentException e) {
                // unknown style names fall back to the default style
            }
            String cardStyleString;
            // An ordinal outside 0 to 3 returns early and leaves whatever background was set
            // before.
            switch (Enums.ordinal(cardStyle)) {
                case 0:
                    cardStyleString = "1";
                    break;
                case 1:
                    cardStyleString = "3";
                    break;
                case 2:
                    cardStyleString = "4";
                    break;
                case 3:
                    cardStyleString = "5";
                    break;
                default:
                    return;
            }
            String suitString;
            switch (card.suit.ordinal()) {
                case 0: suitString = "h"; break;
                case 1: suitString = "c"; break;
                case 2: suitString = "d"; break;
                case 3: suitString = "s"; break;
                default: return;
            }
            String rankString;
            // Ranks 11 to 14 become letters; any other rank is written as its number, so rank 7
            // gives 7.
            switch (card.rank) {
                case 11: rankString = "j"; break;
                case 12: rankString = "q"; break;
                case 13: rankString = "k"; break;
                case 14: rankString = "a"; break;
                default: rankString = String.valueOf(card.rank); break;
            }
            // Example: style ordinal 1, suit ordinal 3 and rank 12 give set_3_card_s_q.
            // getIdentifier returns 0 when no drawable has that name, which also clears the
            // background.
            String cardDrawableName = "set_"+cardStyleString+"_card_"+suitString+"_"+rankString;
            cardDrawableId = getResources().getIdentifier(cardDrawableName, "drawable", getContext().getPackageName());
        }

        findViewById(R.id.image).setBackgroundResource(cardDrawableId);
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
        updateBackground();
    }

    /**
     * Hiding or showing the card re-runs updateBackground, so the face follows the visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateBackground();
    }
}
