/*
 * Shows a time-limited subscription offer. A CountdownDateTimeManager listener writes day, hour,
 * minute and second strings into the countdown view on each tick and closes the screen when the
 * countdown finishes. The price label gets a colour gradient, and the second label, filled from
 * the view model's period, is drawn struck through. A purchase tap logs a click and passes the
 * view model's product id to PurchaseManager. A success reported through the listener on
 * purchaseEvents is logged and leaves the screen with a back press, and the manager is stopped in
 * onDestroy.
 */
package com.elrino.artimindchatbox.classes.us.sub.iap

import android.graphics.Paint
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import c6.IapCountdownBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.CountdownDateTimeManager
import app.billing.PremiumManager as PurchaseManager
import app.ui.base.BaseViewBindingActivity
import app.purchase.SubscriptionViewModel
import app.billing.BillingListener
import com.elrino.artimindchatbox.utils.AppUtils
import app.span.TextGradientUtils
import com.elrino.artimindchatbox.utils.AnalyticsTracker

class IAPCountdownActivity : BaseViewBindingActivity<IapCountdownBinding>() {

    private val viewModel: SubscriptionViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.activity_iap_countdown
    }

    /**
     * Created along with the activity; its listener is set in setupViews and it is stopped in
     * onDestroy.
     */
    private val countdownManager = CountdownDateTimeManager()

    override fun setupViews() {
        super.setupViews()
        AnalyticsTracker.logScreen("iap_gif_home")
        // The listener is set before refresh is called, so whatever refresh reports already has a
        // receiver.
        countdownManager.setListener(object :CountdownDateTimeManager.CountdownListener{
            override fun onTick(day: String, hours: String, minutes: String, second: String) {
                binding.countdownView.setTime(day,hours,minutes,second)
            }

            // When the countdown runs out, the offer closes itself with finish instead of going
            // through the back dispatcher.
            override fun onFinish() {
                finish()
            }

        })
      
        countdownManager.refresh()

        binding.txtPrice.text = viewModel.getPrice()
        binding.txtOriginalPrice.text = viewModel.getPeriod()
        
        val gradientStart = ContextCompat.getColor(this, R.color.price_gradient_start)

        val gradientEnd = ContextCompat.getColor(this, R.color.price_gradient_end)
        TextGradientUtils.applyGradient(binding.txtPrice, gradientStart, gradientEnd)

        // OR-ing in the flag keeps the label's existing paint flags and only adds the
        // strike-through.
        binding.txtOriginalPrice.paintFlags = binding.txtOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    override fun onDestroy() {
        super.onDestroy()
        // Called in onDestroy, so the countdown is ended together with the screen rather than left
        // running for views that are gone.
        countdownManager.stop()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnPurchase.setOnClickListener {
            AnalyticsTracker.logClick("iap_gif_home", viewModel.getProductId())
            PurchaseManager.getInstance()
                .purchase(this@IAPCountdownActivity, viewModel.getProductId())
        }

        viewModel.purchaseEvents.subscribe(object : BillingListener {
            override fun onPurchaseSuccess(productId: String?, purchaseToken: String?) {
                AnalyticsTracker.logPurchaseEvent("iap_gif_home", viewModel.getProductId())
                AnalyticsTracker.onPurchaseClosed(this@IAPCountdownActivity)
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onPurchaseError(productId: String?) {


            }

            override fun onPurchaseCancel() {


            }

        })

        binding.txtPrivacy.setOnClickListener {
            AppUtils.openPrivacyPolicy(this@IAPCountdownActivity)
        }

        binding.txtTerms.setOnClickListener {
            AppUtils.openTermsOfService(this@IAPCountdownActivity)
        }
    }
    
}
