/*
 * Checks how NormeVikListener handles an "_ae" event: it logs the event through the
 * AnalyticsConnector and then waits for the "_ae" callback, for up to the 500 ms given to its
 * constructor. A reflection proxy acts as the connector, recording each logEvent and, when asked,
 * calling onAppEvent back on the listener from inside that call. The helper event builds the
 * listener, times onEvent and returns the time together with the last Crashlytics log line, which
 * each test checks.
 */
package libs1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import app.normevik.NormeVikListener;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import common.AnalyticsProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NormeVikListenerTest {

    private final List<String> logged = new ArrayList<>();
    /**
     * Assigned in event before onEvent runs; the proxy reads it only inside logEvent, after that
     * assignment.
     */
    private NormeVikListener listener;

    /** A connector that records logEvent and, if asked, answers with the "_ae" callback at once. */
    private AnalyticsConnector connector(boolean answer) {
        return (AnalyticsConnector) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AnalyticsConnector.class}, (proxy, method, args) -> {
            if (method.getName().equals("logEvent")) {
                // AnalyticsConnector.logEvent takes origin, name and parameters, so the expected
                // entry is "clx/_ae".
                logged.add(args[0] + "/" + args[1]);
                if (answer) {
                    listener.onAppEvent("_ae", new Bundle());
                }
            }
            return null;
        });
    }

    /** Sends an "_ae" event; returns the milliseconds it took and the listener's last log line. */
    private String event(boolean answer) {
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.VERBOSE);
        listener = new NormeVikListener(new AnalyticsProxy(connector(answer)), 500, TimeUnit.MILLISECONDS);
        long start = System.currentTimeMillis();
        listener.onEvent("_ae", new Bundle());
        long millis = System.currentTimeMillis() - start;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertEquals(List.of("clx/_ae"), logged);
        return millis + " " + logs.get(logs.size() - 1).msg;
    }

    @Test
    public void returnsOnTheAeCallback() {
        String result = event(true);
        assertTrue(result, result.endsWith("App exception callback received from Analytics listener."));
    }

    @Test
    public void returnsAfterTheWaitWithoutCallback() {
        String[] result = event(false).split(" ", 2);
        assertEquals("Timeout exceeded while awaiting app exception callback from Analytics listener.", result[1]);
        // Checking for 490 rather than 500 allows for coarse clock ticks.
        assertTrue(result[0] + " ms", Long.parseLong(result[0]) >= 490);
    }
}
