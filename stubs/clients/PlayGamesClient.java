package clients;

import android.app.Activity;
import android.content.Intent;

import calls.GamesCalls;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import games.GameServices;

/**
 * Stand-in for a Play Games client (play-services-games does not resolve here, and the Play Games
 * service needs Google Play services and Google's servers, which this host lacks): a request gives
 * the plain Intent of the call's screen.
 */
public final class PlayGamesClient {
    public final Activity activity;
    public final GameServices.Options options;

    public PlayGamesClient(Activity activity, GameServices.Options options) {
        this.activity = activity;
        this.options = options;
    }

    public Task<Intent> request(GamesCalls call) {
        return Tasks.forResult(new Intent(call.action));
    }
}
