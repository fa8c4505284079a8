package com.allador.app;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.ImmutableList;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.models.ProductInfo;

import java.util.Optional;

/**
 * Click handler for one market package row. It records the tapped product on Market, then builds
 * and launches a Play Billing purchase flow for it.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final Market.GoldAdapter holder;
    public final Market.GoldItem product;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Market market = this.holder.market;
        // Both pending fields are set before any check, so they hold the last tapped product even
        // when no flow starts. A non-integer amount throws here, and nothing after this line
        // runs.
        market.pendingLanguage = this.product.label;
        market.pendingFlag = Integer.parseInt(this.product.amount);
        BillingConnector billingManager = market.billingConnector;
        String str = this.product.label;
        // An unknown product id returns without reporting anything.
        if (!billingManager.checkProductBeforeInteraction(str)) {
            return;
        }
        Optional match = billingManager.fetchedProductInfoList.stream().filter(it -> it.getProduct().equals(str)).findFirst();
        if (match.isPresent()) {
            ProductDetails productDetails = ((ProductInfo) match.get()).getProductDetails();
            ImmutableList<BillingFlowParams.ProductDetailsParams> productParamsList;
            // A subscription that has offer details goes with the token of its first offer. Every
            // other product goes without an offer token.
            if (productDetails.getProductType().equals("subs") && productDetails.getSubscriptionOfferDetails() != null) {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                paramsBuilder.setProductDetails(productDetails);
                paramsBuilder.setOfferToken(((ProductDetails.SubscriptionOfferDetails) productDetails.getSubscriptionOfferDetails().get(0)).getOfferToken());
                BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.build();
                productParamsList = ImmutableList.of(productParams);
            } else {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                paramsBuilder.setProductDetails(productDetails);
                BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.build();
                productParamsList = ImmutableList.of(productParams);
            }
            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
            flowBuilder.setProductDetailsParamsList(productParamsList);
            // build() checks the list: at least one product, no null entries, one product type and
            // one package name, with play_pass_subs exempt.
            BillingFlowParams billingFlowParams = flowBuilder.build();
            billingManager.billingClient.launchBillingFlow(market, billingFlowParams);
        } else {
            // Reached when checkProductBeforeInteraction accepted the id but no fetched product
            // matches it.
            billingManager.Log("Billing client can not launch billing flow because product details are missing");
        }
    }

    public PurchaseClickListener(Market.GoldAdapter marketPackageAdapter, Market.GoldItem marketPackageEntry) {
        this.holder = marketPackageAdapter;
        this.product = marketPackageEntry;
    }
}
