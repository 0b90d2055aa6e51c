package a3;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads logger (play-services-ads is not served).
 */
public final class h1_2 {
    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
