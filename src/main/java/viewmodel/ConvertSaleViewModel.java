package viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.elrino.artimindchatbox.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import app.billing.PremiumManager;
import kotlin.Pair;

/**
 * State shared by the convert paywalls (three-package, undefined, sale, normal): the trigger that
 * opened the paywall and the texts built from the store prices.
 */
public class ConvertSaleViewModel extends ViewModel {
    /** The weekly sale product the sale paywall offers, 30% below the weekly price. */
    private static final String SALE_PACKAGE_ID = "artimind.weekly.sale30.v203";

    private String trigger = "";

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    /**
     * Whole units in the given currency, e.g. 9.98 USD gives "$10"; an empty code (no price yet)
     * falls back to US dollars.
     */
    public String formatPrice(double price, String currency) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setMaximumFractionDigits(0);
        format.setCurrency(currency == null || currency.isEmpty()
                ? Currency.getInstance(Locale.US) : Currency.getInstance(currency));
        return format.format(price);
    }

    public String getFormattedPrice(String productId) {
        return PremiumManager.getInstance().getFormattedPrice(productId);
    }

    public String getTitleText(Context context) {
        return context.getString(R.string.p7_convert_title);
    }

    public String getSubtitleText(Context context) {
        return context.getString(R.string.p7_convert_subtitle);
    }

    /** The sale paywall's renewal note and its discount label. */
    public Pair<String, String> getPriceTexts(Context context) {
        String price = PremiumManager.getInstance().getFormattedPrice(SALE_PACKAGE_ID);
        return new Pair<>(context.getString(R.string.p7_sale_legal, price),
                context.getString(R.string.p7_sale_discount));
    }

    /** The trigger, under the name the normal convert paywall reads and sets it by. */
    public String getTriggerPosition() {
        return trigger;
    }

    public void setTriggerPosition(String trigger) {
        this.trigger = trigger;
    }
}
