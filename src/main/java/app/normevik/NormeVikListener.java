package app.normevik;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.internal.Logger;

import common.AnalyticsProxy;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs an event through the analytics connector, then blocks for up to the given timeout until the
 * matching callback arrives through onAppEvent.
 */
public class NormeVikListener implements AppEventListener, AnalyticsEventListener {

    public final AnalyticsProxy analytics;
    public final int timeout;
    public final TimeUnit timeUnit;
    public final Object lock = new Object();
    public CountDownLatch latch;

    public NormeVikListener(AnalyticsProxy analytics, int timeout, TimeUnit timeUnit) {
        this.analytics = analytics;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void onAppEvent(String name, Bundle bundle) {
        // The field is read once, so the null check and countDown use the same latch.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        synchronized (lock) {
            Logger logger = Logger.getLogger();
            logger.v("Logging event " + name + " to Firebase Analytics with params " + bundle);
            // A fresh latch is made for each event. It is created before logEvent, so a callback
            // that arrives during logging still counts it down.
            latch = new CountDownLatch(1);
            analytics.connector.logEvent("clx", name, bundle);
            logger.v("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most the given timeout. On a timeout or an interrupt the event has still
                // been logged; only the wait ends.
                if (latch.await(timeout, timeUnit)) {
                    logger.v("App exception callback received from Analytics listener.");
                } else {
                    logger.w("Timeout exceeded while awaiting app exception callback from Analytics listener.");
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that callbacks arriving after the wait find no latch and are ignored.
            latch = null;
        }
    }
}
