// Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger.
package com.google.firebase.crashlytics.internal.analytics;

public class BlockingAnalyticsEventLogger implements AnalyticsEventReceiver, AnalyticsEventLogger {
    private final CrashlyticsOriginAnalyticsEventLogger logger;

    /**
     * This only holds the logger; nothing here logs or waits for events.
     */
    public BlockingAnalyticsEventLogger(CrashlyticsOriginAnalyticsEventLogger logger) {
        this.logger = logger;
    }
}
