// Stand-in for the OneSignal Android SDK 4.x (push): there is no push service here, so no device ever gets a push user id.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    static Context appContext;
    static String appId;
    static boolean unsubscribeWhenNotificationsAreDisabled;

    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
        logCatLevel = inLogCatLevel;
        visualLogLevel = inVisualLogLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    /** Nothing to prompt for: no push service. */
    public static void promptForPushNotifications() {
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
        unsubscribeWhenNotificationsAreDisabled = set;
    }

    /** Null before initWithContext, as the SDK; afterwards a state with no user id (never registered). */
    public static OSDeviceState getDeviceState() {
        return appContext == null ? null : new OSDeviceState(null);
    }
}
