// Stand-in for Firebase Crashlytics' BreadcrumbAnalyticsEventReceiver.
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public class BreadcrumbAnalyticsEventReceiver implements AnalyticsEventReceiver, BreadcrumbSource {
    private BreadcrumbHandler breadcrumbHandler;

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // The handler is kept but never given breadcrumbs, unlike in the library.
        this.breadcrumbHandler = breadcrumbHandler;
    }
}
