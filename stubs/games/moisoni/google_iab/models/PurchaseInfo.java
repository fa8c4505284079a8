// Stand-in for google-inapp-billing's PurchaseInfo.
package games.moisoni.google_iab.models;

import com.android.billingclient.api.Purchase;

/**
 * Lacks the library's purchase-token and state getters.
 */
public class PurchaseInfo {
    private final Purchase purchase;

    public PurchaseInfo(Purchase purchase) {
        this.purchase = purchase;
    }

    public String getProduct() {
        return purchase.getProducts().get(0);
    }

    public String getOriginalJson() {
        return purchase.getOriginalJson();
    }

    public String getSignature() {
        return purchase.getSignature();
    }
}
