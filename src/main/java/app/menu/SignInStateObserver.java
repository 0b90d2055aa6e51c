package app.menu;

import com.ixreza.batak.MenuActivity;

import common.Checks;

import engines.AccountState;

import observer.ValueListener;

/**
 * Sets the visibility of the sign-in, sign-out and signed-in views from the account state.
 */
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
        // A null state maps to -1, which matches no case and leaves every view unchanged.
        int i2 = accountState == null ? -1 : MenuActivity.SwitchMaps.$SwitchMap$engines$AccountState[accountState.ordinal()];
        // Case 1 shows only sign-in. Case 2 shows sign-out and signed-in. Cases 3 and 4 hide all
        // three. Here 0 is View.VISIBLE and 8 is View.GONE.
        if (i2 != 1) {
            if (i2 == 2) {
                menuActivity.getBinding().signInView.setVisibility(8);
                menuActivity.getBinding().signOutView.setVisibility(0);
                menuActivity.getBinding().signedInView.setVisibility(0);
            } else if (i2 == 3 || i2 == 4) {
                menuActivity.getBinding().signInView.setVisibility(8);
                menuActivity.getBinding().signOutView.setVisibility(8);
                menuActivity.getBinding().signedInView.setVisibility(8);
            }
        } else {
            menuActivity.getBinding().signInView.setVisibility(0);
            menuActivity.getBinding().signOutView.setVisibility(8);
            menuActivity.getBinding().signedInView.setVisibility(8);
        }
    }
}
