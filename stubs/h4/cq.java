package h4;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads settings manager that MobileAds.initialize runs (the ad service needs
 * Google Play services and Google's servers, which this host lacks, and the code names internals of
 * play-services-ads that no published version exposes under those names). It talks to no service.
 */
public final class cq {
    private static cq instance;

    public final Object b = new Object();
    public Remote c;
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public bq g;

    public static synchronized cq a() {
        if (instance == null) {
            instance = new cq();
        }
        return instance;
    }

    public void c(Context context) {
        if (c == null) {
            c = new Remote();
        }
    }

    public String b() {
        return "0";
    }

    /**
     * Stand-in for the remote settings manager; every call is a no-op.
     */
    public static final class Remote {
        public void A2(Object adapterCreator) {
        }

        public void i() {
        }

        public void S3(Object appId, Object wrapper) {
        }
    }
}
