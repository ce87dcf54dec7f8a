package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ads.control.billing.AppPurchase;
import com.ads.control.funtion.PurchaseListener;
import com.elrino.artimindchatbox.utils.AnalyticsTracker;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The purchase state of the program, read from the billing library (AppPurchase). A user is
 * premium while billing reports a purchase. Purchases are launched here, and their outcome is
 * passed on to the registered BillingListeners. Product type 1 is a one-time product, 2 a
 * subscription.
 */
public class PremiumManager {
  public static final int TYPE_IN_APP = 1;
  public static final int TYPE_SUBSCRIPTION = 2;

  public static final PremiumManager instance = new PremiumManager();

  private final List<BillingListener> listeners = new ArrayList<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private boolean billingReady;

  private final PurchaseListener purchaseListener = new PurchaseListener() {
    @Override
    public void onProductPurchased(String productId, String transactionDetails) {
      for (BillingListener listener : new ArrayList<>(listeners)) {
        listener.onPurchaseSuccess(productId, transactionDetails);
        listener.onPurchaseCompleted(productId, transactionDetails);
        listener.onProductPurchased(productId, transactionDetails);
      }
    }

    @Override
    public void displayErrorMessage(String message) {
      for (BillingListener listener : new ArrayList<>(listeners)) {
        listener.onPurchaseError(message);
        listener.onPurchaseFailed(message);
      }
    }

    @Override
    public void onUserCancelBilling() {
      for (BillingListener listener : new ArrayList<>(listeners)) {
        listener.onPurchaseCancel();
        listener.onPurchaseCancelled();
        listener.onUserCancelBilling();
      }
    }
  };

  private PremiumManager() {
    // AppPurchase knows the owned purchases from its start, so billing is ready at once.
    billingReady = true;
  }

  public static PremiumManager getInstance() {
    return instance;
  }

  public static PremiumManager get() {
    return instance;
  }

  public boolean isPurchased() {
    return AppPurchase.getInstance().isPurchased();
  }

  public boolean isPremium() {
    return isPurchased();
  }

  public boolean isPremiumUser() {
    return isPurchased();
  }

  public boolean isUserPropertyPremium() {
    return isPurchased();
  }

  public boolean isSubscribedFromCache() {
    return isPurchased();
  }

  /** Premium users skip the onboarding offer. */
  public boolean getShouldPassOnBoarding() {
    return isPurchased();
  }

  /** Rewarded ads unlock content, which premium users have already. */
  public boolean canShowRewardAd() {
    return !isPurchased();
  }

  public boolean isBillingReady() {
    return billingReady;
  }

  /**
   * Calls the listener with true as soon as billing is ready; if it is not ready after
   * timeoutMillis, with false.
   */
  public void setBillingReadyListener(Function1<Boolean, Unit> listener, long timeoutMillis) {
    if (billingReady) {
      listener.invoke(true);
    } else {
      mainHandler.postDelayed(() -> listener.invoke(billingReady), timeoutMillis);
    }
  }

  public void setBillingListener(BillingListener listener) {
    listeners.clear();
    if (listener != null) addBillingListener(listener);
  }

  public void setPurchaseListener(BillingListener listener) {
    setBillingListener(listener);
  }

  public void setListener(BillingListener listener) {
    setBillingListener(listener);
  }

  public void addBillingListener(BillingListener listener) {
    if (listeners.contains(listener)) return;
    listeners.add(listener);
    if (billingReady) {
      listener.onBillingConnected();
      listener.onRestoreFinished();
    }
  }

  /** Product details come from the billing library (AppPurchase), which loads them itself. */
  public void preloadProduct(String productId) {
  }

  /** A one-time product picked on a pack screen, logged as the purchase about to start. */
  public void selectProduct(String productId) {
    AnalyticsTracker.INSTANCE.logPurchaseClick(productId, TYPE_IN_APP);
  }

  public void subscribe(Activity activity, String productId) {
    AppPurchase.getInstance().setPurchaseListener(purchaseListener);
    AppPurchase.getInstance().subscribe(activity, productId);
  }

  public void purchaseSubscription(Activity activity, String productId) {
    subscribe(activity, productId);
  }

  public void purchase(Activity activity, String productId) {
    AppPurchase.getInstance().setPurchaseListener(purchaseListener);
    AppPurchase.getInstance().purchase(activity, productId);
  }

  public void purchaseInApp(Activity activity, String productId) {
    purchase(activity, productId);
  }

  public void purchaseLifetime(Activity activity, String productId) {
    purchase(activity, productId);
  }

  public void purchaseOneTime(Activity activity, String productId) {
    purchase(activity, productId);
  }

  /** Subscribes, or buys the one-time product when no subscription of that id has a price. */
  public void launchPurchase(Activity activity, String productId) {
    if (getPriceMicros(productId, TYPE_SUBSCRIPTION) > 0 || getPriceMicros(productId, TYPE_IN_APP) <= 0) {
      subscribe(activity, productId);
    } else {
      purchase(activity, productId);
    }
  }

  public void consumePurchase(String productId) {
    AppPurchase.getInstance().consumePurchase(productId);
  }

  public double getPriceMicros(String productId, int type) {
    return AppPurchase.getInstance().getPriceWithoutCurrency(productId, type);
  }

  public double getPriceAmountMicros(String productId, int type) {
    return getPriceMicros(productId, type);
  }

  public double getPriceAmount(String productId, int type) {
    return getPriceMicros(productId, type);
  }

  public String getCurrencyCode(String productId, int type) {
    return AppPurchase.getInstance().getCurrency(productId, type);
  }

  public String getCurrency(String productId, int type) {
    return getCurrencyCode(productId, type);
  }

  /** The localised price text of a product of the given type; empty while its price is unknown. */
  public String getPriceText(String productId, int type) {
    String currency = getCurrencyCode(productId, type);
    if (currency == null || currency.isEmpty()) return "";
    NumberFormat format = NumberFormat.getCurrencyInstance();
    format.setCurrency(Currency.getInstance(currency));
    return format.format(getPriceMicros(productId, type) / 1_000_000);
  }

  public String getSubscriptionPrice(String productId) {
    return getPriceText(productId, TYPE_SUBSCRIPTION);
  }

  public String getInAppPrice(String productId) {
    return getPriceText(productId, TYPE_IN_APP);
  }

  public String getInAppPriceText(String productId) {
    return getInAppPrice(productId);
  }

  public String getLifetimePrice(String productId) {
    return getInAppPrice(productId);
  }

  /** The price text of a product of either type: its subscription price, else its one-time price. */
  public String getPrice(String productId) {
    String subscriptionPrice = getSubscriptionPrice(productId);
    return subscriptionPrice.isEmpty() ? getInAppPrice(productId) : subscriptionPrice;
  }

  public String getPriceText(String productId) {
    return getPrice(productId);
  }

  public String getFormattedPrice(String productId) {
    return getPrice(productId);
  }
}
