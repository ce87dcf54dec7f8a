// Stand-in for the in-house ad SDK's billing class com.ads.control.billing.AppPurchase (not served by any registry).
// Billing is not rebuilt: this answers unpaid. No product is owned, no price or currency is known, and every
// purchase attempt is answered with the error that billing is not available.
package com.ads.control.billing;

import android.content.Context;
import com.ads.control.funtion.PurchaseListener;

public class AppPurchase {
    public static final String BILLING_UNAVAILABLE = "Billing is not available";
    private static AppPurchase instance;
    private boolean purchased;
    private PurchaseListener purchaseListener;

    public static synchronized AppPurchase getInstance() {
        if (instance == null) instance = new AppPurchase();
        return instance;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchaseListener(PurchaseListener listener) {
        purchaseListener = listener;
    }

    public void subscribe(Context context, String productId) {
        refuse();
    }

    public void purchase(Context context, String productId) {
        refuse();
    }

    /** Nothing is owned, so there is nothing to consume. */
    public void consumePurchase(String productId) {
    }

    /** The price in micros of the product's first offer; 0 while its details are unknown (always, here). */
    public double getPriceWithoutCurrency(String productId, int typeIAP) {
        return 0;
    }

    /** The ISO 4217 code of the product's price; empty while its details are unknown (always, here). */
    public String getCurrency(String productId, int typeIAP) {
        return "";
    }

    private void refuse() {
        if (purchaseListener != null) purchaseListener.displayErrorMessage(BILLING_UNAVAILABLE);
    }
}
