/*
 * Serves two kinds of click, chosen by selector. With 0 it signs the user out from the menu
 * activity; any other value posts a DealtEvent from a ChangeCardsView. The target must be a
 * MenuActivity for 0 and a ChangeCardsView otherwise, because each branch casts it.
 */
package app.menu;

import android.view.View;

import com.ixreza.batak.MenuActivity;

import auth.AuthClient;

import callbacks.SignOutCallbacks;

import common.Checks;
import core.ContextEngine;

import engines.AccountState;
import engines.SignOutListener;

import game.event.DealtEvent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.ui.ChangeCardsView;

import java.util.Objects;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public MenuButtonClickListener(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                MenuActivity menuActivity = (MenuActivity) this.target;
                Checks.requireParam(menuActivity, "this$0");
                ContextEngine engine = menuActivity.getContextEngine();
                // The state becomes SigningOut before the sign-out task starts, so observers of
                // signInState see the change before the request completes.
                engine.signInState.post(AccountState.SigningOut);
                AuthClient client = engine.googleSignInClient;
                if (client == null) {
                    Checks.missing("googleSignInClient");
                    throw null;
                }
                Task<Void> task = client.signOut();
                SignOutListener listener = new SignOutListener(engine);
                Objects.requireNonNull(task);
                // On success, SignOutListener runs on the main thread with the engine; on failure,
                // the shared SignOutCallbacks handler runs.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                task.addOnFailureListener(SignOutCallbacks.INSTANCE);
                return;
            default:
                ChangeCardsView changeCardsView = (ChangeCardsView) this.target;
                Checks.requireParam(changeCardsView, "this$0");
                // The event is posted on the view's event engine, so whatever subscribes there
                // reacts to the click.
                changeCardsView.getEventEngine().events.post(new DealtEvent());
                return;
        }
    }
}
