/*
 * Shows a non-cancelable subscription offer dialog that starts a yearly trial purchase and logs
 * analytics events along the way. Construction sets the content, logs the view event and installs
 * a purchase listener on the shared AppPurchase instance, so the listener is registered before
 * show() is ever called. showIfNeed only displays the dialog when nothing is purchased yet and a
 * one-shot SystemUtil flag allows it. On a successful purchase the success callback runs before
 * dismissing, while the close button dismisses first and then runs onClose.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.ads.control.billing.PurchaseResult
import com.ads.control.funtion.PurchaseListener
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.databinding.DialogPopupSubBinding
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.elrino.artimindchatbox.utils.SystemUtil
import com.google.gson.Gson

class PopupSubDialog(
    context: Activity,
    onPurchaseSuccessfully: (() -> Unit),
    onClose: (() -> Unit)
) :
    Dialog(context, R.style.TransparentDialog) {

    private val binding = DialogPopupSubBinding.inflate(LayoutInflater.from(context))

    init {
        // Back press and outside taps cannot close the dialog, so it goes away only through
        // imgClose or a successful purchase.
        setCancelable(false)
        setContentView(binding.root)
        FirebaseTrackingEventUtils.logEventOnlyEventName("pop_up_iap_view")
        binding.imgClose.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("pop_up_iap_exit_click")
            dismiss()
            onClose()
        }
        binding.btnStart.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("pop_up_iap_free_trial_click")
            // App-open resume is turned off before billing launches, and in this listener it is
            // turned back on only in onUserCancelBilling.
            AppOpenManager.getInstance().disableAppResume()
            AppPurchase.getInstance().subscribe(context, "artimind.vip.yearly.trial3")
        }
        AppPurchase.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onProductPurchased(productId: String?, transactionDetails: String?) {
                // If transactionDetails cannot be parsed, jsonPurchase is null and the
                // subscription event is still logged, with a null token.
                val jsonPurchase = try {
                    Gson().fromJson(transactionDetails, PurchaseResult::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                FirebaseTrackingEventUtils.logSubscriptionEvent(
                    "NewSubscriptionActivity",
                    "yearly",
                    jsonPurchase?.purchaseToken
                )
                FirebaseTrackingEventUtils.logEventWithParameter(
                    "pop_up_iap_successfull",
                    "package_time",
                    "yearly"
                )
                onPurchaseSuccessfully.invoke()
                dismiss()
            }

            override fun displayErrorMessage(message: String?) {

            }

            override fun onUserCancelBilling() {
                AppOpenManager.getInstance().enableAppResume()
            }
        })
    }

    fun showIfNeed(): Boolean {
        // The == true comparison treats a null flag the same as false.
        return if (!AppPurchase.getInstance().isPurchased && SystemUtil.isPopupSubAvailable == true) {
            // The flag is cleared before showing, so later calls return false until something sets
            // it to true again.
            SystemUtil.isPopupSubAvailable = false
            show()
            true
        } else {
            false
        }
    }
}
