package app.callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m7.wf1;

public final class CrashlyticsCallbackHandler implements PurchasesResponseListener, f8.a_2, u5.b_2.a_2, ta.a_2.a_3 {
    public final Object target;

    public CrashlyticsCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void d(BillingResult billingResult, List purchases) {
        PurchaseRestorer activity = (PurchaseRestorer) target;
        if (billingResult.a == 0) {
            if (purchases.size() > 0) {
                Log.d("TAG", "IN APP SUCCESS RESTORE: " + purchases.size());
                for (int i = 0; i < purchases.size(); i++) {
                    List<String> productIds = ((Purchase) purchases.get(i)).a();
                    String productId = activity.owner.productId;
                    if (((ArrayList) productIds).contains(productId)) {
                        Log.d("TAG", "Product id s_1 will restore here");
                    }
                }
            } else {
                Log.d("TAG", "In APP Not Found To Restore");
            }
        }
    }

    @Override
    public Object b() {
        s5.u_2 initializer = (s5.u_2) target;
        // Schedules every stored context for upload
        for (m5.q_2 dto : initializer.b.L()) {
            initializer.c.a(dto, 1);
        }

        return null;
    }

    @Override
    public Object e(f8.i_2 it) {
        boolean sent;
        if (it.p()) {
            ba.w_2 report = (ba.w_2) it.l();
            r4.f logger = r4.f.i0;
            logger.b(android.support.v4.media.c_2.c("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.c()).toString());
            File file = report.b();
            if (file.delete()) {
                logger.b(android.support.v4.media.c_2.c("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.n(android.support.v4.media.c_2.c("Crashlytics could not delete report file: ")
                        .append(file.getPath()).toString(), null);
            }
            sent = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", it.k());
            sent = false;
        }
        return sent;
    }

    @Override
    public void a(ta.b_2 component) {
        x9.a_2 deferredAnalytics = (x9.a_2) target;
        r4.f logger = r4.f.i0;
        logger.b("AnalyticsConnector now available.");
        p9.a_2 connector = (p9.a_2) component.get();
        r2.d_2 eventLogger = new r2.d_2(connector, 22);
        x9.b_2 listener = new x9.b_2();
        p9.a_2.a_3 handle = connector.a("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            // Falls back to the older origin name
            handle = connector.a("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (handle != null) {
            logger.b("Registered Firebase Analytics listener.");
            wf1 breadcrumbSource = new wf1(6);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            z9.c_2 blockingLogger = new z9.c_2(eventLogger);
            synchronized (deferredAnalytics) {
                for (aa.a_2 breadcrumbHandler : (ArrayList<aa.a_2>) deferredAnalytics.c) {
                    breadcrumbSource.a(breadcrumbHandler);
                }
                listener.b = breadcrumbSource;
                listener.a = blockingLogger;
                deferredAnalytics.b = breadcrumbSource;
                deferredAnalytics.a = blockingLogger;
            }
        } else {
            logger.n("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
