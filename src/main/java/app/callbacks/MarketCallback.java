/*
 * Reacts to billing events from Market's connector. Only a completed purchase does work: each
 * PurchaseInfo becomes a GoldPurchaseRequest queued on Volley. Billing errors are logged and all
 * other events are ignored.
 */
package app.callbacks;

import android.util.Log;

import com.allador.app.Market;

import com.android.volley.toolbox.Volley;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.listeners.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.List;

/**
 * Billing events of Market's connector. Each bought package goes to the backend (AltinAl) with its
 * signature and purchase JSON; MarketPurchaseListener then adds the gold.
 */
public final class MarketCallback implements BillingEventListener {
    public final Market market;

    public MarketCallback(Market market) {
        this.market = market;
    }

    /**
     * Fetched product details and already owned purchases are not used here.
     */
    @Override
    public void onProductsFetched(List<ProductInfo> productDetails) {
    }

    @Override
    public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {
    }

    @Override
    public void onProductsPurchased(List<PurchaseInfo> purchases) {
        // One request is made per purchase, each on a new request queue, so an empty list sends
        // nothing.
        for (PurchaseInfo purchase : purchases) {
            Volley.newRequestQueue(market).add(new GoldPurchaseRequest(market, new MarketPurchaseListener(market),
                    new SilentErrorHandler(), purchase.getSignature(), purchase.getOriginalJson()));
        }
    }

    /**
     * Acknowledge and consume results need no handling in this class.
     */
    @Override
    public void onPurchaseAcknowledged(PurchaseInfo purchase) {
    }

    @Override
    public void onPurchaseConsumed(PurchaseInfo purchase) {
    }

    @Override
    public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
        // The response is written to the debug log in its string form.
        Log.d("TAG", "Billing error: " + response);
    }
}
