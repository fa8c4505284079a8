// Stand-in for Google Play Billing's BillingClient: there is no Play Store here, so it never connects and nothing is paid, unless a test's own call to setTestPurchase puts a product on sale.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static String testProductId;
    /** The store's record of what the account bought (shared by every client, as on a device). */
    private static final List<Purchase> purchases = new ArrayList<>();

    /**
     * Test hook (stand-in only): puts this product on sale, so a connection succeeds and buying it is paid at once;
     * null (the default) = no store. Forgets earlier purchases.
     */
    public static void setTestPurchase(String productId) {
        testProductId = productId;
        purchases.clear();
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = testProductId != null;
        // The state listener is called at once, on the calling thread, and hears OK only after
        // setTestPurchase has named a product; the Play library instead connects to the Play Store
        // service and reports back asynchronously.
        stateListener.onBillingSetupFinished(ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    private BillingResult connectionResult() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (ready && product.productId.equals(testProductId)) {
                found.add(new ProductDetails(product.productId, product.productType, context.getPackageName()));
            }
        }
        responseListener.onProductDetailsResponse(connectionResult(), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (ready && purchase.productType.equals(params.productType)) {
                owned.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(connectionResult(), owned);
    }

    /**
     * No purchase screen is shown: the purchase is recorded and the PurchasesUpdatedListener is
     * called before this method returns, where the Play library returns on launch and reports the
     * purchase later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return connectionResult();
        }
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        if (!details.getProductId().equals(testProductId)) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
        }
        Purchase purchase;
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", details.getProductId())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString());
            // The signature is empty in this stub, while purchases from Google Play carry one
            // signed by the store.
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        purchase.productType = details.getProductType();
        purchases.add(purchase);
        BillingResult ok = new BillingResult(BillingResponseCode.OK, "");
        if (listener != null) {
            listener.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        }
        return ok;
    }
}
