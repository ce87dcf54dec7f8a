// Stand-in for the in-house ad SDK's com.ads.control.funtion.PurchaseListener: what the billing class AppPurchase
// reports about a purchase.
package com.ads.control.funtion;

public interface PurchaseListener {
    void onProductPurchased(String productId, String transactionDetails);

    void displayErrorMessage(String message);

    void onUserCancelBilling();
}
