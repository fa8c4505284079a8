// Stand-in for Firebase's AnalyticsConnector (no Analytics here: nothing implements it).
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);

    interface AnalyticsConnectorListener {
    }

    interface AnalyticsConnectorHandle {
    }
}
