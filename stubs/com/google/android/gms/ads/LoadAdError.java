package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads LoadAdError (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and play-services-ads is not served here).
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
