/*
 * Keeps a copy of one billing purchase. fromPurchase reads each value from a billing-library
 * Purchase and passes it to the constructor. getProducts is the only accessor.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Every field is private and is set only in the constructor. purchaseState and quantity keep the
 * raw int values returned by the Purchase.
 */
public class PurchaseRecord {
  private String orderId;
  private String packageName;
  private List<String> products;
  private long purchaseTime;
  private int purchaseState;
  private String purchaseToken;
  private int quantity;
  private boolean autoRenewing;
  private boolean acknowledged;

  public PurchaseRecord(String orderId, String packageName, List<String> products, long purchaseTime,
      int purchaseState, String purchaseToken, int quantity, boolean acknowledged,
      boolean autoRenewing) {
    this.orderId = orderId;
    this.packageName = packageName;
    this.products = products;
    this.purchaseTime = purchaseTime;
    this.purchaseState = purchaseState;
    this.purchaseToken = purchaseToken;
    this.quantity = quantity;
    this.acknowledged = acknowledged;
    this.autoRenewing = autoRenewing;
  }

  /**
   * Arguments follow the constructor order, where acknowledged comes before autoRenewing.
   */
  static PurchaseRecord fromPurchase(Purchase purchase) {
    return new PurchaseRecord(purchase.getOrderId(), purchase.getPackageName(), purchase.getProducts(), purchase.getPurchaseTime(),
        purchase.getPurchaseState(), purchase.getPurchaseToken(), purchase.getQuantity(), purchase.isAcknowledged(), purchase.isAutoRenewing());
  }

  /**
   * Returns the stored list reference itself, so a change made through the returned list also
   * changes this record's list.
   */
  public List<String> getProducts() {
    return products;
  }
}
