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
    public final void c(BillingResult billingResult) {
        if (billingResult.a == 0) {
            BillingClient client = billingClient;
            QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.a();
            paramsBuilder.a = "inapp";
            QueryPurchasesParams queryParams = paramsBuilder.a();
            CrashlyticsCallbackHandler handler = new CrashlyticsCallbackHandler(this);
            client.h(queryParams, handler);
        }
    }

    @Override
    public final void e() {}
}
