package h4;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads app-settings holder (the ad service needs Google Play services and
 * Google's servers, which this host lacks, and the code names internals of play-services-ads that
 * no published version exposes under those names).
 */
public final class k00 {
    public static k00 b;

    public void a(Context context, String appId) {
    }
}
