package h4;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads flag registry (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and the code names internals of play-services-ads that no
 * published version exposes under those names): n3 is the flag that says initialization is
 * available.
 */
public final class gr {
    public static final Boolean n3 = Boolean.TRUE;

    public static void c(Context context) {
    }
}
