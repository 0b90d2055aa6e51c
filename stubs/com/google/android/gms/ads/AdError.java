package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads AdError (the ad service needs Google Play services and Google's
 * servers, which this host lacks, and play-services-ads is not served here).
 */
public class AdError {
    /**
     * Public fields, where Mobile Ads gives getters.
     */
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
