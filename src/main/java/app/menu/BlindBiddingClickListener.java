/*
 * Opens GameActivity from the menu screen in blind bidding mode when the attached view is clicked.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.ixreza.batak.GameActivity;
import com.ixreza.batak.MenuActivity;

import app.rules.GamePhase;

import common.Checks;

public final class BlindBiddingClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public BlindBiddingClickListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity menuActivity = this.activity;
        Checks.requireParam(menuActivity, "this$0");
        Intent intent = new Intent(menuActivity, GameActivity.class);
        // The mode travels under the GameType key, the same key the other menu listeners use.
        intent.putExtra("GameType", GamePhase.BlindBidding);
        menuActivity.startActivity(intent);
    }
}
