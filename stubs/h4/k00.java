package h4;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads app-settings holder (play-services-ads is not served).
 */
public final class k00 {
    public static k00 b;

    public void a(Context context, String appId) {
    }
}
