/*
 * Opens PreferenceActivity from the menu screen when clicked, with no extras attached.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.ixreza.batak.MenuActivity;
import com.ixreza.batak.PreferenceActivity;

import common.Checks;

public final class OpenPreferencesClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public OpenPreferencesClickListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity menuActivity = this.activity;
        Checks.requireParam(menuActivity, "this$0");
        menuActivity.startActivity(new Intent(menuActivity, PreferenceActivity.class));
    }
}
