/*
 * Handles two clicks chosen by selector. With 0 and a signed-in account on the menu activity, it
 * asks the Play Games client for an intent and starts it with request code 9002; with no account
 * the click does nothing. Any other selector posts a CardViewEvent for the target CardView to that
 * card's event engine.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixreza.batak.MenuActivity;
import com.ixreza.batak.view.CardView;

import callbacks.GamesCallbacks;

import calls.GamesCalls;

import clients.PlayGamesClient;

import common.Checks;

import engines.IntentStarter;

import game.event.CardViewEvent;

import games.GameServices;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;

public final class SignInClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public SignInClickListener(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                MenuActivity menuActivity = (MenuActivity) this.target;
                Checks.requireParam(menuActivity, "this$0");
                GoogleSignInAccount googleSignInAccount = menuActivity.getContextEngine().account.current();
                if (googleSignInAccount != null) {
                    // The builder starts from nulls and is given the current account and the
                    // variant value before build.
                    GameServices.Options.Builder builder = new GameServices.Options.Builder(null, null);
                    builder.account = googleSignInAccount;
                    builder.variant = 1052947;
                    GameServices.Options options = builder.build();
                    Task<Intent> task = new PlayGamesClient(menuActivity, options).request(GamesCalls.DEFAULT_CALL);
                    // IntentStarter gets the activity and request code 9002 and handles the
                    // resulting intent on the main thread; failures go to GamesCallbacks.
                    IntentStarter starter = new IntentStarter(menuActivity, 9002);
                    Objects.requireNonNull(task);
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, starter);
                    task.addOnFailureListener(GamesCallbacks.INSTANCE);
                    return;
                }
                // With no current account nothing is requested, so the click has no effect.
                return;
            default:
                CardView cardView = (CardView) this.target;
                Objects.requireNonNull(cardView);
                // The event carries the card view itself, so listeners on the event engine can
                // tell which card was clicked.
                CardViewEvent event = new CardViewEvent(cardView);
                cardView.eventEngine.events.post(event);
                return;
        }
    }
}
