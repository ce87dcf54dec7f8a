/*
 * Shows a subscription offer screen: it logs a screen view, switches to full screen and fills the
 * price label from the view model's price and period through PriceFormatter. A purchase tap logs a
 * click and passes the view model's product id to PurchaseManager. The result comes back through
 * the BillingListener registered on the view model's purchaseEvents, where a success is logged and
 * the screen is left through the back dispatcher. The back button closes the screen, and the
 * privacy and terms labels open their pages through AppUtils.
 */
package com.elrino.artimindchatbox.classes.us.sub

import androidx.activity.viewModels
import c6.UsNewYearSubscriptionBinding
import com.elrino.artimindchatbox.R
import app.billing.PremiumManager as PurchaseManager
import app.ui.base.BaseViewBindingActivity
import app.purchase.SubscriptionViewModel
import app.billing.BillingListener
import com.elrino.artimindchatbox.utils.AppUtils
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import app.text.PriceFormatter

class UsNewYearSubscriptionActivity : BaseViewBindingActivity<UsNewYearSubscriptionBinding>() {

    private val viewModel: SubscriptionViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_us_new_year_subscription
    }

    override fun setupViews() {
        super.setupViews()
        AnalyticsTracker.logScreen("iap_gif_home")
        setFullScreen(true)
        binding.txtPrice.text =
            PriceFormatter.format(this@UsNewYearSubscriptionActivity, viewModel.getPrice(), viewModel.getPeriod())

    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnPurchase.setOnClickListener {
            // The click is logged before the purchase call, so a tap is recorded even when no
            // purchase result ever arrives.
            AnalyticsTracker.logClick("iap_gif_home",viewModel.getProductId())
            PurchaseManager.getInstance()
                .purchase(this@UsNewYearSubscriptionActivity, viewModel.getProductId())
        }

        viewModel.purchaseEvents.subscribe(object : BillingListener {
            override fun onPurchaseSuccess(productId: String?, purchaseToken: String?) {
                AnalyticsTracker.logPurchaseEvent("iap_gif_home",viewModel.getProductId())
                AnalyticsTracker.onPurchaseClosed(this@UsNewYearSubscriptionActivity)
                // Leaving through the back dispatcher rather than finish lets any registered back
                // callbacks run, as on a normal back press.
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onPurchaseError(productId: String?) {

            }

            override fun onPurchaseCancel() {

            }

        })
        binding.txtPrivacy.setOnClickListener {
            AppUtils.openPrivacyPolicy(this@UsNewYearSubscriptionActivity)
        }
        binding.txtTerms.setOnClickListener {
            AppUtils.openTermsOfService(this@UsNewYearSubscriptionActivity)
        }
    }
}
