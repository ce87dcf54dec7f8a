/*
 * Screen shown once loading is done. It may show a native ad, and it forwards to
 * AIGeneratorResultActivity when the close button is tapped. The ad is loaded only when the
 * configuration enables it, a layout id is set and the network is up. Otherwise, or when loading
 * fails, the ad container is hidden. An ad click sets a flag, so that returning to this screen in
 * onResume moves on to the result screen. A guard flag makes sure the result screen is started at
 * most once.
 */
package com.main.coreai.more.loaddone

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.AIGeneratorResultActivity
import com.main.coreai.R
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityMoreLoadDoneBinding
import com.main.coreai.utils.NetworkUtil

class LoadDoneActivity : BaseActivity<ActivityMoreLoadDoneBinding>() {

    private lateinit var binding: ActivityMoreLoadDoneBinding
    /**
     * Set by the first makeUIAIGeneratorResult call, so a close tap and an onResume after an ad
     * click cannot both start the result screen.
     */
    private var isDisableOpenNewUI = false
    /**
     * Only onAdClicked sets this. The user then leaves for the ad, and the next onResume forwards
     * to the result screen instead of showing this screen again.
     */
    private var needShowUIResult = false
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared

    override fun onResume() {
        super.onResume()

        if (needShowUIResult) {
            makeUIAIGeneratorResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_load_done)

        setupUI()
        setupListener()
    }

    private fun setupUI() {
        loadNative()
    }

    private fun setupListener() {
        binding.imgCloseLoadingDone.setOnClickListener {
            AIGeneratorConfiguration.shared.trackingDelegate?.eventTrackingLoadDone()
            makeUIAIGeneratorResult()
        }
    }

    /**
     * All three checks must pass to request an ad. If any fails, the else branch hides the whole
     * ad container rather than leaving an empty placeholder.
     */
    private fun loadNative() {
        if (aiGeneratorConfiguration.isShowNativeLoadingDone
            && aiGeneratorConfiguration.nativeLoadingDoneLayoutId != null
            && NetworkUtil.isNetworkAvailable(this)
        ) {
            val adPlaceHolder = findViewById<FrameLayout>(R.id.fl_adplaceholder)
            val containerShimmerLoading =
                findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
            AperoAd.getInstance().loadNativeAdResultCallback(
                this,
                aiGeneratorConfiguration.nativeLoadingDoneId,
                aiGeneratorConfiguration.nativeLoadingDoneLayoutId ?: -1,
                object : AperoAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // Puts the loaded ad into the placeholder, together with the shimmer
                        // container shown while loading.
                        AperoAd.getInstance().populateNativeAdView(
                            this@LoadDoneActivity,
                            nativeAd,
                            adPlaceHolder,
                            containerShimmerLoading
                        )
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        // A failed load hides the container, the same as when no ad is requested.
                        binding.ctlAdsContainerNative.visibility = View.GONE
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        needShowUIResult = true
                    }
                }
            )
        } else {
            binding.ctlAdsContainerNative.visibility = View.GONE
        }
    }

    private fun makeUIAIGeneratorResult() {
        // A repeated call, for example a close tap after onResume already forwarded, does nothing.
        if (isDisableOpenNewUI) return
        isDisableOpenNewUI = true
        startActivity(Intent(this, AIGeneratorResultActivity::class.java))
        // Finishing removes this screen from the back stack, so back from the result does not
        // return here.
        finish()
    }
}
