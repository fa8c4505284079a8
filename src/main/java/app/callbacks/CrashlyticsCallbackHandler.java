/*
 * One callback object serves four unrelated interfaces, and each method casts the stored target to
 * the type it needs. The billing reply expects a BillingSetupListener, the DataTransport critical
 * section expects a WorkInitializer, and the deferred analytics handler expects an
 * AnalyticsDeferredProxy. The Task continuation for an enqueued Crashlytics report ignores target.
 * A target of the wrong type for the method being called fails with ClassCastException at the
 * cast.
 */
package app.callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CrashlyticsCallbackHandler implements PurchasesResponseListener, Continuation, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    /**
     * Held as Object so that one class can serve every callback; each method casts it on entry.
     */
    public final Object target;

    public CrashlyticsCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        BillingSetupListener activity = (BillingSetupListener) target;
        // Only response code 0, the billing library's OK code, is examined; any other code does
        // nothing.
        if (billingResult.getResponseCode() == 0) {
            if (purchases.size() > 0) {
                Log.d("TAG", "IN APP SUCCESS RESTORE: " + purchases.size());
                // Each purchase's product list is checked for the id held in
                // market.pendingLanguage, and a match is written to the log.
                for (int i = 0; i < purchases.size(); i++) {
                    List<String> productIds = ((Purchase) purchases.get(i)).getProducts();
                    String productId = activity.market.pendingLanguage;
                    if (((ArrayList) productIds).contains(productId)) {
                        Log.d("TAG", "Product id s_1 will restore here");
                    }
                }
            } else {
                Log.d("TAG", "In APP Not Found To Restore");
            }
        }
    }

    /**
     * Runs as the body of a SynchronizationGuard critical section, so loading the active contexts
     * and scheduling each one happen inside that section.
     */
    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) target;
        // Schedules every stored context for upload
        for (TransportContext dto : initializer.store.loadActiveContexts()) {
            // The 1 is passed as the scheduler's attempt number.
            initializer.scheduler.schedule(dto, 1);
        }

        return null;
    }

    @Override
    public Object then(Task it) {
        // The returned Boolean is true once the report is enqueued, whether or not its file could
        // be deleted, and false when the task failed.
        boolean sent;
        if (it.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) it.getResult();
            Logger logger = Logger.getLogger();
            logger.d(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.getSessionId()).toString());
            File file = report.getReportFile();
            if (file.delete()) {
                logger.d(new StringBuilder("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.w(new StringBuilder("Crashlytics could not delete report file: ")
                        .append(file.getPath()).toString(), null);
            }
            sent = true;
        } else {
            // The task's exception is attached to the warning, and no file is deleted on this
            // path, so the report file stays on disk.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", it.getException());
            sent = false;
        }
        return sent;
    }

    /**
     * Called once the AnalyticsConnector is available. It registers a Crashlytics listener under
     * origin "clx" and, if that returns null, retries under "crash".
     */
    @Override
    public void handle(Provider component) {
        AnalyticsDeferredProxy deferredAnalytics = (AnalyticsDeferredProxy) target;
        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) component.get();
        CrashlyticsOriginAnalyticsEventLogger eventLogger = new CrashlyticsOriginAnalyticsEventLogger(connector);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();
        // A null handle means registration failed, and that null drives the retry below.
        AnalyticsConnector.AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            // Falls back to the older origin name
            handle = connector.registerAnalyticsConnectorListener("crash", listener);
            // Success under the second origin still counts, but it warns that the analytics SDK
            // needs an update.
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // Receivers are wired only when a handle exists; otherwise the proxy's breadcrumbSource
        // and analyticsEventLogger are not touched.
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.");
            BreadcrumbAnalyticsEventReceiver breadcrumbSource = new BreadcrumbAnalyticsEventReceiver();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The blocking wrapper around the origin logger becomes the listener's
            // Crashlytics-origin receiver.
            BlockingAnalyticsEventLogger blockingLogger = new BlockingAnalyticsEventLogger(eventLogger);
            // Holding the proxy's monitor keeps the copy of breadcrumbHandlerList and the setting
            // of both proxy fields together, against other code that synchronizes on the same
            // proxy.
            synchronized (deferredAnalytics) {
                for (BreadcrumbHandler breadcrumbHandler : (ArrayList<BreadcrumbHandler>) deferredAnalytics.breadcrumbHandlerList) {
                    breadcrumbSource.registerBreadcrumbHandler(breadcrumbHandler);
                }
                listener.setBreadcrumbEventReceiver(breadcrumbSource);
                listener.setCrashlyticsOriginEventReceiver(blockingLogger);
                deferredAnalytics.breadcrumbSource = breadcrumbSource;
                deferredAnalytics.analyticsEventLogger = blockingLogger;
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
