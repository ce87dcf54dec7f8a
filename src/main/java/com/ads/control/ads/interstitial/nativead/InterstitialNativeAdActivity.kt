/*
 * Shows a preloaded native ad full-screen as an interstitial, keyed by a preload key passed in the
 * launching Intent. launch stores the caller's AdCallback for that key and starts the activity
 * only if AdRepository has an executor for the key; otherwise it fires the callback's close and
 * next-action events at once. onCreate looks up the NativeAdConfig for the key, hands the layout's
 * ad container and shimmer view to a NativeAdHelper, and runs a countdown that reveals the close
 * icon after the timeout. finish is gated by that countdown, and only finish reports closing to
 * the stored listener and then clears it.
 */
package com.ads.control.ads.interstitial.nativead

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ads.control.admob.AppOpenManager
import ads.AdCallback
import com.ads.control.helper.adnative.params.AdState
import com.ads.control.helper.adnative.params.NativeAdParam
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.nativead.NativeAdConfig
import nativehelper.NativeAdHelper
import app.nativeads.preload.AdRepository
import com.elrino.artimindchatbox.R
import resume.AppResumeManager

open class InterstitialNativeAdActivity : ComponentActivity() {

    companion object {

        /**
         * Default countdown length; subclasses change it by overriding timeoutMillisValue, not by
         * writing this field.
         */
        private var timeoutMillis: Long = 5000L

        fun launch(
            activity: Activity,
            clazz: Class<out InterstitialNativeAdActivity>?,
            key: String,
            callback: AdCallback
        ) {
            val executor = AdRepository.getInstance().getExecutor(key)
            InterstitialNativeAdManager.setListener(key, callback)
            // No executor means no preloaded ad for this key, so the caller is released without
            // ever showing the activity.
            if (executor != null) {
                val intent = clazz.let {
                    if (it != null) Intent(activity, it) else Intent(activity, InterstitialNativeAdActivity::class.java)
                }
                intent.putExtra("NATIVE_PRELOAD_KEY", key)
                activity.startActivity(intent)
            } else {
                callback.onAdClosed()
                callback.onNextAction()
            }
        }
    }

    /**
     * Throws if the activity is started without the extra; launch always puts it.
     */
    protected val nativePreloadKey: String by lazy {
        intent.getStringExtra("NATIVE_PRELOAD_KEY")!!
    }

    protected val nativeConfig: NativeAdConfig? by lazy {
        InterstitialNativeAdManager.getNativeAdConfig(nativePreloadKey)
    }

    open val layoutResId: Int get() = R.layout.activity_interstitial_native_ad

    /**
     * Set at construction, then reset in onCreate so the countdown starts once the layout is set.
     */
    private var startTimeMillis: Long = System.currentTimeMillis()

    /**
     * Lets finish skip the countdown check when there is no config to show.
     */
    private var closingWithoutAd: Boolean = false

    open val timeoutMillisValue: Long get() = timeoutMillis

    /**
     * Rounds the time left to whole seconds. With a 5000 ms timeout and 1300 ms elapsed: 3700 /
     * 1000 = 3.7, which rounds to 4. After 4600 ms it is 0.4, which rounds to 0.
     */
    private val remainingSeconds: Int
        get() = ((timeoutMillisValue - (System.currentTimeMillis() - startTimeMillis)) / 1000.0f).roundToInt()

    protected open val isCountdownFinished: Boolean get() = remainingSeconds <= 0

    private fun applyStatusBarColor(color: Int) {
        val window = window
        // Skips the insets update when the color is unchanged.
        if (window.statusBarColor == color) return
        window.statusBarColor = color
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Light backgrounds get dark status-bar icons. White gives true here and black gives
        // false.
        controller.isAppearanceLightStatusBars = isLightColor(color)
    }

    // Perceived darkness from the weighted RGB channels
    private fun isDarkColor(color: Int): Boolean {
        val red = Color.red(color) * 0.299
        val green = Color.green(color) * 0.587
        val blue = Color.blue(color) * 0.114
        // For white, the weighted sum is 255, so luminance is 0 and the color counts as light. For
        // black it is 1, which counts as dark.
        val luminance = 1 - (red + green + blue) / 255
        return luminance >= 0.5
    }

    private fun isLightColor(color: Int) = !isDarkColor(color)

    protected open fun configureNativeAdHelper(
        nativeAdHelper: NativeAdHelper
    ) {
        // Once the ad is loaded, match the status bar to the native ad view's background
        nativeAdHelper.getAdNativeState()
            .filter { it is AdState.LoadedState }
            .take(1)
            .onEach {
                // Moves the view lookup and window changes onto the main thread.
                withContext(Dispatchers.Main) {
                    val view = findViewById<FrameLayout>(R.id.frInterstitialNativeAds)
                        ?.children
                        ?.filterIsInstance<NativeAdView>()
                        ?.firstOrNull()
                    // Falls back to white when no NativeAdView is found or its background is not a
                    // plain color.
                    val color = (view?.background as? ColorDrawable)?.color ?: Color.WHITE
                    applyStatusBarColor(color)
                }
            }
            .launchIn(lifecycleScope)
    }

    protected open fun showCloseCountdown() {
        val textCloseAd = findViewById<View>(R.id.tvInterstitialNativeCountdown)

        (textCloseAd as? TextView)?.let {
            it.isVisible = true
            lifecycleScope.launch {
                // Refreshes the label about once a second. Because of rounding, the loop ends once
                // about 4.5 s of a 5 s timeout have passed. lifecycleScope cancels it when the
                // activity is destroyed.
                while (!isCountdownFinished) {
                    it.text = getString(R.string.interstitial_native_close_countdown, remainingSeconds)
                    delay(1000L)
                }

                it.text = ""
                it.isGone = true
            }
        }

        val closeOverlay = findViewById<View>(R.id.iconInterstitialNativeClose)
        // The close icon stays hidden until showCloseIcon runs after the timeout.
        closeOverlay?.isVisible = false
    }

    protected open fun showCloseIcon() {
        val closeOverlay = findViewById<View>(R.id.iconInterstitialNativeClose)
        closeOverlay?.isVisible = true
    }

    protected suspend fun waitForTimeout() {
        delay(timeoutMillisValue)
    }

    protected open fun finishWithoutAd() {
        // Must be set before finish, or the countdown check would block the close.
        closingWithoutAd = true
        finish()
    }

    // Closing is only allowed once the countdown has run out, or when there is no ad to show
    override fun finish() {
        // Closing is blocked until the countdown rounds to 0, unless there is no ad to show. The
        // listener is notified before the activity finishes and is then cleared for this key.
        if (!closingWithoutAd && !isCountdownFinished) return
        // The listener is read before super.finish and cleared after it, so it gets onAdClosed and
        // onNextAction exactly once per successful finish.
        InterstitialNativeAdManager.run {
            val listener = getListener(nativePreloadKey)
            listener?.onAdClosed()
            listener?.onNextAction()
            super.finish()
            setListener(nativePreloadKey, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutResId)

        startTimeMillis = System.currentTimeMillis()

        val nativeAdView = findViewById<FrameLayout>(R.id.frInterstitialNativeAds)
        val shimmerContainer = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
        val closeView = findViewById<View>(R.id.iconInterstitialNativeClose)

        // require throws IllegalArgumentException, so a subclass layout missing any of these ids
        // crashes here.
        require(nativeAdView != null) { "The view is required to display the interstitial native ad with id R.id.frInterstitialNativeAds" }
        require(shimmerContainer != null) { "The view is required to display the interstitial native ad with id R.id.shimmer_container_native" }
        require(closeView != null) { "The view is required to display the interstitial native ad with id R.id.iconInterstitialNativeClose" }

        val adConfig = nativeConfig

        // With no config there is nothing to show, so the activity closes at once and the listener
        // is still notified.
        if (adConfig == null) {
            finishWithoutAd()
            return
        }

        // Clicks go through the same countdown gate as any other finish call.
        closeView.setOnClickListener { finish() }

        NativeAdHelper(this, this, adConfig).apply {
            setEnablePreload(true, nativePreloadKey)
            setNativeContentView(nativeAdView)
            setShimmerLayoutView(shimmerContainer)
            configureNativeAdHelper(this)
            // The launch callback also receives the helper's ad events, besides the close events
            // sent from finish.
            InterstitialNativeAdManager.getListener(nativePreloadKey)
                ?.let { getAdCallbacks().register(it) }
            requestAds(NativeAdParam.Request.create())
        }

        // Runs in order: start the countdown label, wait the full timeout, then reveal the close
        // icon.
        lifecycleScope.launch {
            showCloseCountdown()
            waitForTimeout()
            showCloseIcon()
        }
    }

    override fun onStart() {
        super.onStart()
        // Tells both managers that a full-screen ad is on screen while the activity is visible.
        // onStop clears the flags.
        AppResumeManager.getInstance().setFullScreenAdShowing(true)
        AppOpenManager.getInstance().setInterstitialShowing(true)
    }

    override fun onStop() {
        super.onStop()
        AppResumeManager.getInstance().setFullScreenAdShowing(false)
        AppOpenManager.getInstance().setInterstitialShowing(false)
    }
}
