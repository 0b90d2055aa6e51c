package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Stand-in for the Play Games request failure callback (play-services-games does not resolve here,
 * and the Play Games service needs Google Play services and Google's servers, which this host
 * lacks): it logs the failure.
 */
public final class GamesCallbacks implements OnFailureListener {
    public static final GamesCallbacks INSTANCE = new GamesCallbacks();

    @Override
    public void onFailure(Exception e) {
        Log.w("PlayGames", "Play Games request failed", e);
    }
}
