/*
 * Shows a non-cancelable sale dialog for one discounted subscription product and drives its
 * purchase. Construction runs in a fixed order: pick the plan and discount from AppPreferences,
 * fill the price views from PremiumManager, start the countdown, then wire the close icon, the
 * purchase button and a BillingListener on the PremiumManager singleton. productId, selectedPlanId
 * and discountPercent are shared state set by loadPlanSettings and read by the views and the
 * analytics calls. Success, cancel, the close icon and the countdown's end all go through dismiss.
 */
package app.purchase

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.R
import app.ads.AdManager
import app.billing.PremiumManager
import androidx.core.content.ContextCompat
import app.countdown.SaleCountdownTimer
import io.reactivex.disposables.CompositeDisposable
import app.billing.BillingListener
import app.notification.NotificationScheduler
import app.util.addTo
import app.util.clicks
import app.util.throttleClicks
import tracking.PurchaseTracker as SubsTrackingHelper
import app.ui.binding.CountdownButtonsBinding
import com.elrino.artimindchatbox.data.model.TransactionDetail
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ProductConfig
import com.elrino.artimindchatbox.utils.WindowUtils
import com.google.gson.Gson

/**
 * Subscription sale dialog.
 * Shows countdown + discount; purchase + close flows integrated.
 */
class SubscriptionDialog(
    context: Activity,
    onPurchaseSuccessfully: () -> Unit,
    onClose: () -> Unit,
    onCancelBilling: () -> Unit,
    triggerFrom: String = "",
    triggerFromPreviousSubScreen: String = "",
) : Dialog(context, R.style.SubscriptionDialogTheme) {

    // ==================== INITIALIZATION ====================
    private var countDownTimer: SaleCountdownTimer? = null

    private val tag = SubscriptionDialog::class.java.simpleName

    /**
     * Holds the purchase-button click subscription. After dismiss disposes it, anything later
     * added to it is disposed at once.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * These are starting values. loadPlanSettings always overwrites the plan key and percent, but
     * productId keeps this value when ProductConfig.productIds has no entry for the key.
     */
    private var selectedPlanId: String = "30_weekly"
    private var discountPercent: Int = 30
    private var productId: String = "artimind.weekly.sale30.v203"

    private lateinit var binding: CountdownButtonsBinding

    init {
        Log.i(tag, "setupUI: trigger from $triggerFrom")
        // Back press and outside touches cannot close the dialog. It closes through dismiss from
        // the close icon, a successful or cancelled purchase, or the countdown's end.
        setCancelable(false)

        binding = CountdownButtonsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // The order matters: bindPriceViews reads the productId and discountPercent that
        // loadPlanSettings sets, and all three write into binding, so it must be inflated first.
        loadPlanSettings()
        bindPriceViews()
        startCountdown()

        AnalyticsTracker.logEventWithBundle("pop_up_iap_view", bundleOf("source" to triggerFrom))

        binding.iconEnd.setOnClickListener {
            AnalyticsTracker.logEvent("pop_up_iap_exit_click")
            dismiss()
            // onClose runs after dismiss, so the timer and the click subscription are already
            // released when the caller reacts.
            onClose()
        }

        binding.primaryButton.clicks()
            .throttleClicks()
            .subscribe {
                IapSourceTracker.logIapContinue(triggerFromPreviousSubScreen)
                AnalyticsTracker.logEventWithBundle("pop_up_iap_button_click", bundleOf("source" to triggerFrom))
                SubsTrackingHelper.logSubsClick(productId, 2)
                // Ads paused here are resumed only in onPurchaseCancel, so the success and error
                // paths leave them paused.
                AdManager.getInstance().pauseAds()
                // The activity's intent is replaced with an empty Intent before billing starts, so
                // any extras it carried are gone for later readers.
                context.intent = Intent()
                PremiumManager.getInstance().launchPurchase(context, productId)
            }
            .addTo(disposables)

        PremiumManager.getInstance().setPurchaseListener(object : BillingListener {
            override fun onPurchaseSuccess(sku: String, json: String) {
                // Any exception while parsing the JSON or reading the token yields the token
                // "EMPTY", so the success event is still logged. This includes Gson returning null
                // for empty input.
                val purchaseToken = try {
                    Gson().fromJson(json, TransactionDetail::class.java).purchaseToken
                } catch (e: Exception) {
                    e.printStackTrace()
                    "EMPTY"
                }
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logPurchaseSuccess(
                    triggerFrom,
                    productId,
                    purchaseToken
                )
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
                    "pop_up_iap_successfull",
                    bundleOf("package_time" to "yearly", "source" to triggerFrom)
                )
                IapSourceTracker.logIapSuccess(triggerFromPreviousSubScreen)
                NotificationScheduler
                    .getInstance(context)
                    .cancelSubscriptionNotifications()
                // onPurchaseSuccessfully runs before dismiss, so the caller's callback runs while
                // the dialog is still showing.
                onPurchaseSuccessfully()
                dismiss()
            }

            // An error does not dismiss the dialog and leaves the button subscription alive. It
            // only schedules a failure notification tagged with the Weekly plan, whatever plan was
            // chosen.
            override fun onPurchaseError(error: String) {
                NotificationScheduler.getInstance(context).scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_FAIL",
                    bundleOf("CURRENT_SUB_PACKAGE" to PlanType.Weekly)
                )
            }

            override fun onPurchaseCancel() {
                AdManager.getInstance().resumeAds()
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithParams(
                    "purchase_cancel",
                    mapOf("info_package_id" to productId, "info_trigger" to triggerFrom)
                )
                onCancelBilling()
                dismiss()
            }
        })
    }

    // ==================== UI SETUP ====================

    private fun startCountdown() {
        val timer = SaleCountdownTimer()
        countDownTimer = timer
        // The timer is kept for dismiss() but only started while the sale is running
        if (SaleCountdownTimer.isSaleOver()) return
        timer.setListener(object : SaleCountdownTimer.CountdownListener {
            override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                binding.countdownView.setMinute(minutesUntilFinish)
                binding.countdownView.setSecond(secondsUntilFinish)
            }

            // When the sale ends, the countdown shows 00 minutes and 00 seconds and the dialog
            // closes through dismiss without calling onClose.
            override fun onFinish() {
                binding.countdownView.setMinute("00")
                binding.countdownView.setSecond("00")
                dismiss()
            }
        })
        timer.startCountDown()
        // An expiry notification is scheduled each time a dialog starts a running countdown.
        NotificationScheduler
            .getInstance(context)
            .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_EXPIRE")
    }

    private fun loadPlanSettings() {
        // A null preference falls back to the 30% weekly key. For example, "60_yearly" gives 60,
        // while an unknown key such as "80_weekly" gives 30 but is still kept as selectedPlanId.
        val planKey = AppPreferences.getInstance().getPopUpSubSaleOff() ?: "30_weekly"
        selectedPlanId = planKey
        discountPercent =
            when (planKey) {
                "50_weekly", "50_yearly" -> 50
                "70_weekly", "70_yearly" -> 70
                "40_weekly", "40_yearly" -> 40
                "60_weekly", "60_yearly" -> 60
                else -> 30
            }
        productId = ProductConfig.productIds[selectedPlanId] ?: productId
    }

    private fun bindPriceViews() {
        val planIcon = when (discountPercent) {
            50 -> ContextCompat.getDrawable(context, R.drawable.img_sale_off_50)
            70 -> ContextCompat.getDrawable(context, R.drawable.img_sale_off_70)
            40 -> ContextCompat.getDrawable(context, R.drawable.img_sale_off_40)
            60 -> ContextCompat.getDrawable(context, R.drawable.img_sale_off_60)
            else -> ContextCompat.getDrawable(context, R.drawable.img_sale_off_30)
        }
        binding.iconCenter.setImageDrawable(planIcon)
        binding.valueText.text = PremiumManager.getInstance().getPrice(productId)
        // The yearly or weekly wording depends on whether the plan key, not the product id, is
        // listed in ProductConfig.yearlyProductIds.
        binding.titleText.text = if (ProductConfig.yearlyProductIds.contains(selectedPlanId)) {
            String.format(
                context.getString(R.string.content_subscription_title),
                context.getString(R.string.annual)
            )
        } else {
            String.format(
                context.getString(R.string.content_subscription_title),
                context.getString(R.string.weekly)
            )
        }

        // # Strike-through base price
        binding.secondaryButton.paintFlags =
            binding.secondaryButton.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG

        // Rebuilds the pre-discount price from the sale price: whole currency units times 100,
        // divided by the remaining percentage. For 7_000_000 micros at 30% off, that is 7_000_000
        // / 1_000_000 = 7, then 7 * 100 = 700, then 700 / 70 = 10. discountPercent is at most 70,
        // so the divisor is never zero.
        val basePrice =
            PremiumManager.getInstance().getPriceMicros(productId, 2) / 1_000_000 * 100 / (100 - discountPercent)
        binding.secondaryButton.text =
            String.format(
                context.getString(R.string.subs_price),
                PremiumManager.getInstance().getCurrency(productId, 2),
                basePrice.toDouble().toInt(),
            )

        binding.subtitleText.isSelected = true
        val discountText = String.format(context.getString(R.string.save_up_to), discountPercent)
        val unitText = if (ProductConfig.yearlyProductIds.contains(selectedPlanId)) {
            String.format(context.getString(R.string.per_item), context.getString(R.string.year))
                .lowercase()
        } else {
            String.format(context.getString(R.string.per_item), context.getString(R.string.week))
                .lowercase()
        }
        // The discount part is bold red, and everything after it, including the joining space,
        // gets the sale unit color. For a 12-character discount text, the spans cover 0..12 and
        // 12..end.
        val fullText = "$discountText $unitText"
        val spannableString = SpannableStringBuilder(fullText)
        val boldStyleSpan = StyleSpan(Typeface.BOLD)
        val redColor = Color.parseColor("#FF4A4A")

        spannableString.setSpan(
            ForegroundColorSpan(redColor),
            0,
            discountText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            boldStyleSpan,
            0,
            discountText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.sale_unit_text)),
            discountText.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.subtitleText.text = spannableString
    }


    // ==================== LIFE CYCLE ====================

    override fun dismiss() {
        // Disposing the click subscription stops the purchase button from reacting once the dialog
        // closes. The timer is cancelled even when startCountdown returned before starting it.
        disposables.clear()
        disposables.dispose()
        countDownTimer?.cancelCountDown()
        super.dismiss()
    }

    fun showIfEligible(): Boolean {
        // Returns false without showing when a purchase is already owned or the sale has ended. By
        // this point, construction has already logged the view event and bound the views.
        if (PremiumManager.getInstance().isPurchased() || SaleCountdownTimer.isSaleOver()) return false
        WindowUtils.setEnabled(false)
        show()
        return true
    }
}
