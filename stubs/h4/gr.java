package h4;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads flag registry (play-services-ads is not served): n3 is the flag that
 * says initialization is available.
 */
public final class gr {
    public static final Boolean n3 = Boolean.TRUE;

    public static void c(Context context) {
    }
}
