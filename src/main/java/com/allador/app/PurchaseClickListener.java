package com.allador.app;

import android.text.TextUtils;
import android.view.View;

import billing.BillingManager;
import billing.ProductIdPredicate;
import billingdata.ProductDetailsEntry;
import collections.ArrayReadOnlyList;
import collections.ReadOnlyList;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Optional;

/**
 * Click handler for one market package row. It records the tapped product on Market, then builds
 * and launches a Play Billing purchase flow for it.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final Market.MarketPackageAdapter holder;
    public final Market.MarketPackageEntry product;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Market market = this.holder.market;
        // Both pending fields are set before any check, so they hold the last tapped product even
        // when no flow starts. A non-integer flagCode throws here, and nothing after this line
        // runs.
        market.pendingLanguage = this.product.productId;
        market.pendingFlag = Integer.parseInt(this.product.flagCode);
        BillingManager billingManager = market.billingConnector;
        String str = this.product.productId;
        // An unknown product id returns without reporting anything.
        if (!billingManager.hasProduct(str)) {
            return;
        }
        Optional match = billingManager.productDetails.stream().filter(new ProductIdPredicate(str, 0)).findFirst();
        if (match.isPresent()) {
            ProductDetails productDetails = ((ProductDetailsEntry) match.get()).details;
            c_2 productParamsList;
            // A subscription that has offer details goes with the token of its first offer. Every
            // other product goes without an offer token.
            if (productDetails.d.equals("subs") && productDetails.j != null) {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder(null);
                paramsBuilder.b(productDetails);
                paramsBuilder.b = ((ProductDetails.SubscriptionOfferDetails) productDetails.j.get(0)).a;
                BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.a();
                c_2.a_2 ignored = c_2.x;
                productParamsList = c_2.m(productParams);
            } else {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder(null);
                paramsBuilder.b(productDetails);
                BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.a();
                c_2.a_2 ignored = c_2.x;
                productParamsList = c_2.m(productParams);
            }
            BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder(null);
            flowBuilder.a = new ArrayList(productParamsList);
            // The checks from here to the package-name loop mirror the builder's rules: at least
            // one product, no null entries, and one product type, with play_pass_subs exempt.
            boolean hasProducts = !flowBuilder.a.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(0);
            for (int i = 0; i < flowBuilder.a.size(); i++) {
                BillingFlowParams.ProductDetailsParams productDetailsParams2 = (BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(i);
                if (productDetailsParams2 == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                // Entry 0 is the reference. Later entries must share its type unless they are
                // play_pass_subs.
                if (i != 0 && !productDetailsParams2.a.d.equals(productDetailsParams.a.d) && !productDetailsParams2.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            String packageName = productDetailsParams.a.b();
            Iterator it = flowBuilder.a.iterator();
            while (it.hasNext()) {
                BillingFlowParams.ProductDetailsParams productDetailsParams3 = (BillingFlowParams.ProductDetailsParams) it.next();
                // The package-name comparison is skipped when either the first entry or the
                // current entry is play_pass_subs.
                if (!productDetailsParams.a.d.equals("play_pass_subs") && !productDetailsParams3.a.d.equals("play_pass_subs") && !packageName.equals(productDetailsParams3.a.b())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            BillingFlowParams billingFlowParams = new BillingFlowParams(null);
            // This is true only when the first product's b() is non-empty.
            billingFlowParams.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(0)).a.b().isEmpty();
            billingFlowParams.b = null;
            billingFlowParams.c = null;
            BillingFlowParams.SubscriptionUpdateParams.Builder builder = flowBuilder.b;
            // flowBuilder.b must be set, or this throws NullPointerException.
            Objects.requireNonNull(builder);
            // All three inputs are null and TextUtils.isEmpty(null) is true. So hasOldPurchaseInfo
            // is always false and externalIdEmpty is always true, and the flow launches only when
            // builder.a is true.
            boolean oldTokenEmpty = TextUtils.isEmpty(null);
            boolean oldIdEmpty = TextUtils.isEmpty(null);
            boolean hasOldPurchaseInfo = !oldTokenEmpty || !oldIdEmpty;
            boolean externalIdEmpty = TextUtils.isEmpty(null);
            if (hasOldPurchaseInfo && !externalIdEmpty) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            } else if (builder.a || hasOldPurchaseInfo || !externalIdEmpty) {
                BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams(null);
                updateParams.a = null;
                updateParams.b = 0;
                billingFlowParams.d = updateParams;
                billingFlowParams.f = new ArrayList<>();
                billingFlowParams.g = false;
                ArrayList arrayList = flowBuilder.a;
                // e gets a read-only copy of the product params list.
                billingFlowParams.e = arrayList != null ? ReadOnlyList.copyOf(arrayList) : ArrayReadOnlyList.EMPTY;
                billingManager.billingClient.f(market, billingFlowParams);
            } else {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }
        } else {
            // Reached when hasProduct accepted the id but no productDetails entry matches it.
            billingManager.reportError("Billing client can not launch billing flow because product details are missing");
        }
    }

    public PurchaseClickListener(Market.MarketPackageAdapter marketPackageAdapter, Market.MarketPackageEntry marketPackageEntry) {
        this.holder = marketPackageAdapter;
        this.product = marketPackageEntry;
    }
}
