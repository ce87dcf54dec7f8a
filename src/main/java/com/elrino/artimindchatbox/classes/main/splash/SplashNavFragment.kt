/*
 * Shows a splash screen in one of two layouts, picked by the isSplashUiNew preference, and on the
 * new layout plays a raw splash video in an ExoPlayer. onCreateView inflates the layout, then
 * onViewCreated wires the matching logo, places the splash text by region and starts the player,
 * and onDestroyView detaches and frees it. Logo taps are counted in fragment state to turn on ad
 * tester mode.
 */
package com.elrino.artimindchatbox.classes.main.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.applovin.sdk.AppLovinSdk
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import ads.AdConfigManager
import app.di.LayoutIds
import app.di.RawIds
import app.di.ResourceIds

class SplashNavFragment : Fragment() {
    private var playerView: PlayerView? = null
    /**
     * Set only on the new layout; kept so onDestroyView can release it.
     */
    private var player: ExoPlayer? = null
    private var logoTapCount: Int = 0
    /**
     * Guards the switch so the toast and debugger run at most once per fragment instance.
     */
    private var testerModeEnabled = false

    @SuppressLint("UnsafeOptInUsageError")
    private fun setupPlayer(view: View) {
        playerView = view.findViewById(ResourceIds.playerView)
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        playerView?.setPlayer(exoPlayer)
        val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(RawIds.splashVideo))
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.setPlayWhenReady(true)
        // Play-when-ready is set before prepare, so the video starts as soon as it has buffered.
        exoPlayer.prepare()
        player = exoPlayer
    }

    private fun makeStatusBarTransparent() {
        activity?.let {
            it.window.statusBarColor = ContextCompat.getColor(it, android.R.color.transparent)
            it.window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    // After five taps on the logo, further taps switch ads to tester mode once
    private fun handleLogoTap() {
        // The first five taps only raise the count from 0 to 5; the sixth tap is the first to
        // reach the else branch.
        if (logoTapCount < 5) {
            logoTapCount++
            return
        } else {
            if (!testerModeEnabled) {
                context?.let {
                    AppUtils.showToastMessage(it, "Change to tester ad mode")
                }
                AdConfigManager.getInstance().setTesterMode(true)
                testerModeEnabled = true
                // Provider 1 also opens the AppLovin mediation debugger.
                if (AdConfigManager.getInstance().getAdConfig().getMediationProvider() == 1) {
                    context?.let { ctx ->
                        AppLovinSdk.getInstance(ctx).showMediationDebugger()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutId = if (AppPreferences.instance.isSplashUiNew()) {
            LayoutIds.fragmentSplashVideo
        } else {
            LayoutIds.fragmentSplash
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeStatusBarTransparent()

        // Pick the logo of the current splash layout; lookup failures are ignored
        runCatching { 
            // Each layout gives its logo a different id, so the id must match the layout chosen in
            // onCreateView.
            if (AppPreferences.instance.isSplashUiNew()) {
                view.findViewById<ImageView>(ResourceIds.imageLogoVideo)
            } else {
                view.findViewById<ImageView>(ResourceIds.imageLogo)
            }
        }.getOrNull()?.setOnClickListener { handleLogoTap() }

        view.findViewById<android.widget.TextView>(ResourceIds.textSplash)?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.let { params ->
                params.verticalBias = if (AppPreferences.instance.isUsRegion) 1.0f else 0.0f
                it.layoutParams = params
            }
        }

        if (AppPreferences.instance.isSplashUiNew()) {
            setupPlayer(view)
        }
    }

    override fun onDestroyView() {
        // The player is detached before release so the view never holds a released player.
        playerView?.setPlayer(null)
        player?.release()
        player = null
        playerView = null
        super.onDestroyView()
    }
}
