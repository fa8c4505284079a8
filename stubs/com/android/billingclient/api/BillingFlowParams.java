// Stand-in for Google Play Billing's BillingFlowParams.
package com.android.billingclient.api;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ArrayList<ProductDetailsParams> productDetailsParamsList;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        /** At least one product, no null entries, and one product type (play_pass_subs exempt). */
        public BillingFlowParams build() {
            if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            ProductDetailsParams first = productDetailsParamsList.get(0);
            for (int i = 0; i < productDetailsParamsList.size(); i++) {
                ProductDetailsParams params = productDetailsParamsList.get(i);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                String type = params.productDetails.getProductType();
                if (i != 0 && !type.equals(first.productDetails.getProductType()) && !type.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            for (ProductDetailsParams params : productDetailsParamsList) {
                if (!first.productDetails.getProductType().equals("play_pass_subs")
                        && !params.productDetails.getProductType().equals("play_pass_subs")
                        && !first.productDetails.packageName.equals(params.productDetails.packageName)) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            return new BillingFlowParams(ImmutableList.copyOf(productDetailsParamsList));
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * No checks here, unlike the Play library, whose build throws when the product details
             * are missing.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
