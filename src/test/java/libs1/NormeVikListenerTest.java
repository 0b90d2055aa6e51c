package libs1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.normevik.NormeVikListener;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import common.AnalyticsProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NormeVikListenerTest {

    private final List<String> logged = new ArrayList<>();
    private NormeVikListener listener;

    /** A connector that records logEvent and, if asked, answers with "_ae" from another thread. */
    private AnalyticsConnector connector(boolean answer) {
        return (AnalyticsConnector) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AnalyticsConnector.class}, (proxy, method, args) -> {
            if (method.getName().equals("logEvent")) {
                logged.add(args[0] + "/" + args[1]);
                if (answer) {
                    new Thread(() -> {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException ignored) {
                        }
                        listener.onAppEvent("_ae", new Bundle());
                    }).start();
                }
            }
            return null;
        });
    }

    private long timedEvent(boolean answer) {
        listener = new NormeVikListener(new AnalyticsProxy(connector(answer)), 500, TimeUnit.MILLISECONDS);
        long start = System.currentTimeMillis();
        listener.onEvent("_ae", new Bundle());
        return (System.currentTimeMillis() - start);
    }

    @Test
    public void returnsAfterTheAeCallback() {
        long millis = timedEvent(true);
        assertEquals(List.of("clx/_ae"), logged);
        assertTrue("took " + millis + " ms", millis >= 40 && millis < 450);
    }

    @Test
    public void returnsAfterTheWaitWithoutCallback() {
        long millis = timedEvent(false);
        assertEquals(List.of("clx/_ae"), logged);
        assertTrue("took " + millis + " ms", millis >= 490 && millis < 2000);
    }
}
