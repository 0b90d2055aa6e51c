package common;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Stand-in for Crashlytics' origin-tagging analytics logger (firebase-crashlytics does not resolve
 * here with its dependencies): only the connector it logs through.
 */
public class AnalyticsProxy {
    public final AnalyticsConnector connector;

    public AnalyticsProxy(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
