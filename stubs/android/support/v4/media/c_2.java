package android.support.v4.media;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Stand-in for the Play Games request failure callback (play-services-games is not served): it
 * logs the failure.
 */
public final class c_2 implements OnFailureListener {
    public static final c_2 r = new c_2();

    @Override
    public void onFailure(Exception e) {
        Log.w("PlayGames", "Play Games request failed", e);
    }
}
