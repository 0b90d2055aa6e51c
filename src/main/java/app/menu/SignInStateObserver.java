/*
 * Keeps the menu's sign-in, sign-out and signed-in views in step with the account state. Each new
 * AccountState is mapped through MenuActivity.SwitchMaps.ACCOUNT_STATE to a case number, and that
 * case decides which of the three views are visible.
 */
package app.menu;

import android.view.View;

import com.ixreza.batak.MenuActivity;

import common.Checks;

import engines.AccountState;

import observer.ValueListener;

public final class SignInStateObserver implements ValueListener {
    public final MenuActivity activity;

    public SignInStateObserver(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MenuActivity menuActivity = this.activity;
        AccountState accountState = (AccountState) obj;
        Checks.requireParam(menuActivity, "this$0");
        // A null state maps to -1, which, like any case outside 1 to 4, leaves all three views
        // exactly as they were.
        int stateCase = accountState == null ? -1 : MenuActivity.SwitchMaps.ACCOUNT_STATE[accountState.ordinal()];
        // Case 1 shows only sign-in. Case 2 shows sign-out and signed-in. Cases 3 and 4 hide all
        // three.
        if (stateCase != 1) {
            if (stateCase == 2) {
                menuActivity.getBinding().signInView.setVisibility(View.GONE);
                menuActivity.getBinding().signOutView.setVisibility(View.VISIBLE);
                menuActivity.getBinding().signedInView.setVisibility(View.VISIBLE);
            } else if (stateCase == 3 || stateCase == 4) {
                menuActivity.getBinding().signInView.setVisibility(View.GONE);
                menuActivity.getBinding().signOutView.setVisibility(View.GONE);
                menuActivity.getBinding().signedInView.setVisibility(View.GONE);
            }
        } else {
            menuActivity.getBinding().signInView.setVisibility(View.VISIBLE);
            menuActivity.getBinding().signOutView.setVisibility(View.GONE);
            menuActivity.getBinding().signedInView.setVisibility(View.GONE);
        }
    }
}
