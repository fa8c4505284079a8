// Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger.
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsOriginAnalyticsEventLogger implements AnalyticsEventLogger {
    private final AnalyticsConnector analyticsConnector;

    public CrashlyticsOriginAnalyticsEventLogger(AnalyticsConnector analyticsConnector) {
        // The connector is kept but unused, since this stub has no logEvent.
        this.analyticsConnector = analyticsConnector;
    }
}
