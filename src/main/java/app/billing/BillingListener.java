package app.billing;

/**
 * What PremiumManager reports about billing and purchases. Each screen overrides the callbacks it
 * needs under the names it uses; PremiumManager calls every name of an event, and the others do
 * nothing.
 */
public interface BillingListener {
  /** Billing has answered the query of owned purchases. */
  default void onBillingConnected() {
  }

  default void onRestoreFinished() {
  }

  default void onPurchaseSuccess(String productId, String purchaseDetails) {
  }

  default void onPurchaseCompleted(String productId, String purchaseDetails) {
  }

  default void onProductPurchased(String productId, String purchaseDetails) {
  }

  default void onPurchaseError(String message) {
  }

  default void onPurchaseFailed(String message) {
  }

  default void onPurchaseCancel() {
  }

  default void onPurchaseCancelled() {
  }

  default void onUserCancelBilling() {
  }
}
