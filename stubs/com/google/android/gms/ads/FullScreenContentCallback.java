package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback (the ad service needs Google Play services
 * and Google's servers, which this host lacks, and play-services-ads is not served here).
 */
public abstract class FullScreenContentCallback {
    /**
     * Unlike Mobile Ads, there is no onAdClicked or onAdImpression here.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
