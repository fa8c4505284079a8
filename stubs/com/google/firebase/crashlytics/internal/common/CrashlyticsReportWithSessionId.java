// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public abstract class CrashlyticsReportWithSessionId {
    public abstract String getSessionId();

    public abstract File getReportFile();
}
