package android.support.v4.media;

import s2.i_2;

/**
 * Stand-in for the Mobile Ads InterstitialAdLoadCallback (play-services-ads is not served):
 * b(ad) loaded, a(error) failed to load.
 */
public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(i_2 error) {
    }
}
