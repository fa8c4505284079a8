// Stand-in for google-inapp-billing's BillingConnector, built on the Play Billing stand-in: with no store it reports BILLING_UNAVAILABLE through onBillingError.
package games.moisoni.google_iab;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.listeners.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * It never calls onPurchasedProductsFetched, onPurchaseAcknowledged or onPurchaseConsumed, because
 * it queries no owned purchases and never reads the auto-acknowledge and auto-consume flags,
 * whereas the library reports all three. Every failed purchase result, a user cancel included,
 * arrives as BILLING_ERROR rather than as one of the library's finer error types.
 * checkProductBeforeInteraction only returns false and sends no onBillingError, where the library
 * reports why the product cannot be used.
 */
public class BillingConnector {
    /** The app launches purchase flows on this client itself. */
    public BillingClient billingClient;
    public final List<ProductInfo> fetchedProductInfoList = new ArrayList<>();

    private final Context context;
    private List<String> consumableIds = Collections.emptyList();
    private List<String> nonConsumableIds = Collections.emptyList();
    private List<String> subscriptionIds = Collections.emptyList();
    private boolean shouldAutoAcknowledge;
    private boolean shouldAutoConsume;
    private boolean shouldEnableLogging;
    private BillingEventListener billingEventListener;

    public BillingConnector(Context context) {
        this.context = context;
    }

    public BillingConnector setConsumableIds(List<String> consumableIds) {
        this.consumableIds = consumableIds;
        return this;
    }

    public BillingConnector setNonConsumableIds(List<String> nonConsumableIds) {
        this.nonConsumableIds = nonConsumableIds;
        return this;
    }

    public BillingConnector setSubscriptionIds(List<String> subscriptionIds) {
        this.subscriptionIds = subscriptionIds;
        return this;
    }

    /** Accepted; the stand-in store does not model acknowledgement. */
    public BillingConnector autoAcknowledge() {
        shouldAutoAcknowledge = true;
        return this;
    }

    /** Accepted; the stand-in store does not model consumption. */
    public BillingConnector autoConsume() {
        shouldAutoConsume = true;
        return this;
    }

    public BillingConnector enableLogging() {
        shouldEnableLogging = true;
        return this;
    }

    public BillingConnector setBillingEventListener(BillingEventListener billingEventListener) {
        this.billingEventListener = billingEventListener;
        return this;
    }

    public BillingConnector connect() {
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener((billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                List<PurchaseInfo> purchased = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    purchased.add(new PurchaseInfo(purchase));
                }
                notifyListener(listener -> listener.onProductsPurchased(purchased));
            } else {
                reportError(ErrorType.BILLING_ERROR, billingResult);
            }
        }).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    reportError(ErrorType.BILLING_UNAVAILABLE, billingResult);
                    return;
                }
                Log("Billing service: connected");
                fetchProductInfo(consumableIds, BillingClient.ProductType.INAPP);
                fetchProductInfo(nonConsumableIds, BillingClient.ProductType.INAPP);
                fetchProductInfo(subscriptionIds, BillingClient.ProductType.SUBS);
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log("Billing service: disconnected");
            }
        });
        return this;
    }

    private void fetchProductInfo(List<String> productIds, String productType) {
        if (productIds.isEmpty()) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        reportError(ErrorType.BILLING_ERROR, billingResult);
                        return;
                    }
                    List<ProductInfo> fetched = new ArrayList<>();
                    for (com.android.billingclient.api.ProductDetails details : productDetailsList) {
                        fetched.add(new ProductInfo(details));
                    }
                    fetchedProductInfoList.addAll(fetched);
                    if (!fetched.isEmpty()) {
                        notifyListener(listener -> listener.onProductsFetched(fetched));
                    }
                });
    }

    /** True when the client is ready and the product was fetched from the store. */
    public boolean checkProductBeforeInteraction(String productId) {
        return billingClient != null && billingClient.isReady()
                && fetchedProductInfoList.stream().anyMatch(it -> it.getProduct().equals(productId));
    }

    public void Log(String debugMessage) {
        if (shouldEnableLogging) {
            android.util.Log.d("BillingConnector", debugMessage);
        }
    }

    private void reportError(ErrorType errorType, BillingResult billingResult) {
        BillingResponse response = new BillingResponse(errorType, billingResult.getDebugMessage(), billingResult.getResponseCode());
        Log(response.toString());
        notifyListener(listener -> listener.onBillingError(this, response));
    }

    private interface Event {
        void send(BillingEventListener listener);
    }

    /** Listeners hear from the main thread, after the current call returns (so one set right after connect() hears all). */
    private void notifyListener(Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (billingEventListener != null) {
                event.send(billingEventListener);
            }
        });
    }
}
