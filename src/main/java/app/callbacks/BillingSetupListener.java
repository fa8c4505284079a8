/*
 * Waits for the Play Billing client to finish connecting. When setup reports response code 0
 * (BillingResponseCode.OK), it queries the account's one-time ("inapp") purchases and passes the
 * result to a CrashlyticsCallbackHandler built around this listener. The Market and BillingClient
 * given to the constructor are kept in public fields.
 */
package app.callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.allador.app.Market;

public final class BillingSetupListener implements BillingClientStateListener {
    public final Market market;

    public final BillingClient billingClient;

    public BillingSetupListener(Market market, BillingClient billingClient) {
        this.market = market;
        this.billingClient = billingClient;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Any other setup result is dropped: no purchase query is made and nothing is retried.
        if (billingResult.getResponseCode() == 0) {
            BillingClient client = billingClient;
            QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
            paramsBuilder.setProductType("inapp");
            QueryPurchasesParams queryParams = paramsBuilder.build();
            CrashlyticsCallbackHandler handler = new CrashlyticsCallbackHandler(this);
            client.queryPurchasesAsync(queryParams, handler);
        }
    }

    /**
     * A lost connection is ignored, and nothing in this class reconnects the client.
     */
    @Override
    public final void onBillingServiceDisconnected() {}
}
