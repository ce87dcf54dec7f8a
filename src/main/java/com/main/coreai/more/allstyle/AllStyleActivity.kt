/*
 * Shows every style in a two-column grid and lets the user confirm one. AllStyleViewModel loads
 * the list and keeps the selection; its completion callbacks feed PickStyleAdapter and tint the
 * done button, while adapter taps go back to selectStyle. Confirming saves the choice in
 * PhotoManager and, depending on openUIAllStyleFrom, either just closes or also resets the picked
 * photo and signals through AIObserver. AIGeneratorConfiguration flags choose the ads: a
 * collapsible banner, or an inline banner plus a native ad.
 */
package com.main.coreai.more.allstyle

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.funtion.AdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityMoreAllStyleBinding
import com.main.coreai.manager.PhotoManager
import com.main.coreai.more.adapter.PickStyleAdapter
import com.main.coreai.network.action.response.StyleModel
import com.main.coreai.observers.AIObserver
import com.main.coreai.utils.NetworkUtil

class AllStyleActivity : BaseActivity<ActivityMoreAllStyleBinding>() {
    private lateinit var allStyleBinding: ActivityMoreAllStyleBinding
    private lateinit var styleAdapter: PickStyleAdapter
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    private val viewModel: AllStyleViewModel by viewModels()

    /**
     * Shared across instances and read only when the user confirms a style; it starts at AI_MAIN
     * and keeps the last value assigned.
     */
    companion object {
        var openUIAllStyleFrom = OpenAllStyleEnum.AI_MAIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allStyleBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_all_style)
        setupUI()
        setupListener()
        // setupViewModel has to come after setupUI, because the completions it installs use
        // styleAdapter, which setupStyle initialises, and the fetch it starts can invoke them.
        setupViewModel()
    }

    private fun setupUI() {
        loadAllAds()
        setupStyle()
    }

    private fun setupListener() {
        allStyleBinding.imgBack.setOnClickListener {
            finish()
        }
        allStyleBinding.imgDone.setOnClickListener {
            onConfirmSelectStyleHandler()
        }
    }

    private fun setupViewModel() {
        // A new list may already contain a selected item, so the done button is checked as well.
        viewModel.loadListStyleCompletion = { listStyle ->
            styleAdapter.setData(listStyle)
            activeButtonDoneIfNeed()
        }
        // No list arrives here, so the adapter only redraws the items it already holds.
        viewModel.selectStyleCompletion = {
            styleAdapter.reloadData()
            activeButtonDoneIfNeed()
        }
        viewModel.startFetchDataStyle()
    }

    private fun setupStyle() {
        // The tapped position goes to the view model unchanged; the adapter keeps no selection of
        // its own.
        styleAdapter = PickStyleAdapter(context = this, isViewAllStyle = true).apply {
            setOnClickListener { position ->
                viewModel.selectStyle(position)
            }
        }
        val layoutManager = GridLayoutManager(
            this, 2, RecyclerView.VERTICAL, false
        )
        with(allStyleBinding.rcvStyle) {
            this.layoutManager = layoutManager
            this.adapter = styleAdapter
        }
    }

    private fun activeButtonDoneIfNeed() {
        // Tints the done icon white with SRC_IN once any style is selected; with nothing selected
        // the icon is left as it is, and this method never clears the tint.
        if (viewModel.getStyleSelected() != null) {
            allStyleBinding.imgDone.setColorFilter(
                ContextCompat.getColor(this, R.color.color_FFFFFF),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun onConfirmSelectStyleHandler() {
        viewModel.getStyleSelected()?.let {
            // A selected item that is already a StyleModel is saved as is; any other item is
            // converted with StyleModel.fromStyleItemResponse first.
            PhotoManager.shared.saveStyleSelected(it as? StyleModel ?: StyleModel.fromStyleItemResponse(it))
            // When opened from AI_MAIN, closing is enough; from any other origin the photo state
            // is reset and observers are signalled before closing.
            if (openUIAllStyleFrom == OpenAllStyleEnum.AI_MAIN) {
                finish()
            } else {
                makeUIAIGeneratorMain()
            }
        }
    }

    private fun loadAllAds() {
        // The two setups exclude each other: the collapsible banner alone, or the inline banner
        // together with the native ad. Each banner loader empties the other banner's container
        // first.
        if (aiGeneratorConfiguration.isShowBannerCollab2) {
            loadAdsBannerCollapse()
        } else {
            loadAdsBanner()
            loadNative()
        }
    }

    private fun loadAdsBanner() {
        allStyleBinding.frAdsParentCollapsible.removeAllViews()
        // The inline banner needs both its config flag and a live network; otherwise its container
        // is hidden so it leaves no blank space.
        if (aiGeneratorConfiguration.isShowBannerAllStyle && NetworkUtil.isNetworkAvailable(this)) {
            allStyleBinding.ctlAdsContainer.visibility = View.VISIBLE
            Admob.getInstance().loadInlineBanner(
                this,
                aiGeneratorConfiguration.bannerAllStyleId,
                "BANNER_INLINE_SMALL_STYLE",
                object : AdCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    // Load and show failures hide the container the same way as the disabled case.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        allStyleBinding.ctlAdsContainer.visibility = View.GONE
                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                        super.onAdFailedToShow(adError)
                        allStyleBinding.ctlAdsContainer.visibility = View.GONE
                    }
                })
        } else {
            allStyleBinding.ctlAdsContainer.visibility = View.GONE
        }
    }

    private fun loadAdsBannerCollapse() {
        allStyleBinding.ctlAdsContainer.removeAllViews()
        if (!aiGeneratorConfiguration.isShowBannerCollab2) {
            allStyleBinding.frAdsParentCollapsible.visibility = View.GONE
            return
        }
        allStyleBinding.frAdsParentCollapsible.visibility = View.VISIBLE
        Admob.getInstance().loadCollapsibleBanner(this, aiGeneratorConfiguration.bannerCollab2, "bottom", object : AdCallback() {

        })
    }

    private fun loadNative() {
        // A native ad needs its flag, a layout id and a live network; if any is missing, the
        // native container is hidden.
        if (aiGeneratorConfiguration.isShowNativeAllStyle && aiGeneratorConfiguration.nativeAllStyleLayoutId != null && NetworkUtil.isNetworkAvailable(this)) {
            allStyleBinding.ctlAdsContainerNative.visibility = View.VISIBLE
            // The placeholder and shimmer are looked up before the request so that the callback
            // can pass both to populateNativeAdView when an ad arrives.
            val adPlaceHolder: FrameLayout = findViewById(R.id.fl_adplaceholder)
            val containerShimmerLoading: ShimmerFrameLayout =
                findViewById(R.id.shimmer_container_native)

            AperoAd.getInstance().loadNativeAdResultCallback(
                this,
                aiGeneratorConfiguration.nativeAllStyleId,
                aiGeneratorConfiguration.nativeAllStyleLayoutId ?: -1,
                object : AperoAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        AperoAd.getInstance()
                            .populateNativeAdView(
                                this@AllStyleActivity,
                                nativeAd,
                                adPlaceHolder,
                                containerShimmerLoading
                            )
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        allStyleBinding.ctlAdsContainerNative.visibility = View.GONE
                    }
                }
            )
        } else {
            allStyleBinding.ctlAdsContainerNative.visibility = View.GONE
        }
    }

    private fun makeUIAIGeneratorMain() {
        // Clears the picked photo and its history, then emits on the subject from
        // createMoreSubject before the screen closes.
        PhotoManager.shared.savePhotoPicked(null)
        PhotoManager.shared.photoPickedHistory = null
        AIObserver.shared.createMoreSubject().onNext(Unit)
        finish()
    }
}
