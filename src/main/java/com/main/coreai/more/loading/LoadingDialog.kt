/*
 * A dialog that shows a progress bar, with an optional native ad under it. It logs a tracking
 * event when its UI is set up and closes itself once the progress reaches 100, calling
 * onDoneListener before it dismisses. nativeAd is read only in setupUI, so it must be assigned
 * before the dialog is shown for the ad to appear.
 */
package com.main.coreai.more.loading

import android.view.View
import android.widget.FrameLayout
import com.ads.control.ads.AperoAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseDialogFragment
import com.main.coreai.databinding.DialogLoadingBinding

class LoadingDialog: BaseDialogFragment<DialogLoadingBinding>() {

    /**
     * The delegate may be null, in which case no event is logged.
     */
    private val trackingEvent = AIGeneratorConfiguration.shared.trackingDelegate

    var nativeAd: ApNativeAd? = null

    var onDoneListener: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_loading

    override fun setupUI() {
        super.setupUI()

        trackingEvent?.eventFirstStyleLoadingView()

        // When no ad was supplied, the ad container is hidden instead.
        nativeAd?.apply {
            bindNative(this)
        } ?: run {
            binding.ctlAdsContainerNative.visibility = View.GONE
        }
    }

    override fun setupListener() {
        super.setupListener()

        binding.progressBar.setOnProgressChangedListener { _, progress, _, _ ->
            if(progress == 100f) {
                onDoneListener?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Finds the placeholder and shimmer views inside this dialog's layout. The ad is filled in
     * only while the fragment is attached to an activity; otherwise nothing happens.
     */
    private fun bindNative(nativeAd: ApNativeAd) {
        val frNativeAds = binding.root.findViewById<FrameLayout>(R.id.fl_adplaceholder)
        val shimmerFrameLayout = binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
        activity?.let {
            AperoAd.getInstance().populateNativeAdView(it, nativeAd, frNativeAds, shimmerFrameLayout)
        }
    }
}
