// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver.
package com.google.firebase.crashlytics.internal.analytics;

public interface AnalyticsEventReceiver {
}
