package b3;

import android.app.Activity;
import android.content.Context;

import s2.d_2;
import s2.h_2;
import s2.i_2;

/**
 * Stand-in for the Mobile Ads InterstitialAd (the ad service needs Google Play services and
 * Google's servers, which this host lacks, and the code names internals of play-services-ads that
 * no published version exposes under those names). load never finds an ad: it answers the
 * callback's failure. A shown ad only tells its callback that it showed; the callback stays in
 * {@code callback} until the ad is dismissed through it.
 */
public class a_2 {
    public h_2 callback;

    public static void load(Context context, String adUnitId, d_2 request, android.support.v4.media.b_2 loadCallback) {
        loadCallback.a(new i_2(3, "No ad config.", "com.google.android.gms.ads"));
    }

    public void b(h_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
        }
    }
}
