// Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener.
package com.google.firebase.crashlytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private AnalyticsEventReceiver crashlyticsOriginEventReceiver;
    private AnalyticsEventReceiver breadcrumbEventReceiver;

    /**
     * Nothing here calls these receivers, while the library's listener forwards Analytics events
     * to them.
     */
    public void setCrashlyticsOriginEventReceiver(AnalyticsEventReceiver receiver) {
        crashlyticsOriginEventReceiver = receiver;
    }

    public void setBreadcrumbEventReceiver(AnalyticsEventReceiver receiver) {
        breadcrumbEventReceiver = receiver;
    }
}
