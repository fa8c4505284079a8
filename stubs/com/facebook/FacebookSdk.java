// Stand-in for the Facebook Android SDK's FacebookSdk: keeps the settings the app turns on; nothing is sent anywhere.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    static Context applicationContext;
    static boolean autoLogAppEventsEnabled;
    static boolean autoInitEnabled;
    static boolean advertiserIDCollectionEnabled;
    static boolean fullyInitialized;

    private FacebookSdk() {
    }

    /**
     * Unlike the SDK, nothing here reads the app ID or contacts Facebook; the calls only record
     * the flags.
     */
    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
        if (flag) {
            fullyInitialize();
        }
    }

    public static void fullyInitialize() {
        fullyInitialized = true;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
        advertiserIDCollectionEnabled = flag;
    }
}
