// Stand-in for Google Play Billing's ProductDetails (made by the BillingClient stand-in for a product a test put on sale).
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    final String packageName;

    ProductDetails(String productId, String productType, String packageName) {
        this.productId = productId;
        this.productType = productType;
        this.packageName = packageName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** The stand-in store has no subscription offers. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
