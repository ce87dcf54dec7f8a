// Stand-in for the in-house ad SDK's com.ads.control.billing.PurchaseResult: the purchase details that the code reads
// with Gson from a purchase's JSON.
package com.ads.control.billing;

public class PurchaseResult {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
