// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy: the loggers it hands out once Analytics is there.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    public volatile AnalyticsEventLogger analyticsEventLogger;
    public volatile BreadcrumbSource breadcrumbSource;
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
}
