package android.support.v4.media;

import s2.i_2;

/**
 * Stand-in for the Mobile Ads InterstitialAdLoadCallback (the ad service needs Google Play services
 * and Google's servers, which this host lacks, and the code names internals of play-services-ads
 * that no published version exposes under those names): b(ad) loaded, a(error) failed to load.
 */
public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(i_2 error) {
    }
}
