// Stand-in for google-inapp-billing's ProductInfo.
package games.moisoni.google_iab.models;

import com.android.billingclient.api.ProductDetails;

/**
 * Lacks the library's name and price getters.
 */
public class ProductInfo {
    private final ProductDetails productDetails;

    public ProductInfo(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getProduct() {
        return productDetails.getProductId();
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }
}
