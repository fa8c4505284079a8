// Stand-in for Firebase Crashlytics' Logger: writes to logcat under "FirebaseCrashlytics".
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", text, null);
        }
    }

    public void w(String text, Throwable throwable) {
        Log.w("FirebaseCrashlytics", text, throwable);
    }
}
