package a3;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads logger (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names).
 */
public final class h1_2 {
    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
