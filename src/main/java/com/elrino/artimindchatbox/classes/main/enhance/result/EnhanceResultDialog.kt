/*
 * A dialog for the enhance result with three tappable views plus reward-icon and ad options.
 * Builder methods called before show write options into pendingArguments and return the same
 * instance for chaining. show hands that bundle to setArguments unless arguments already exist,
 * and initView reads the options back into fields before binding views. Click callbacks are kept
 * in fields only, so they never travel in the arguments bundle.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseDialogFragment
import app.billing.PremiumManager
import databinding.ProfileBinding

internal class EnhanceResultDialog : BaseDialogFragment<ProfileBinding>() {
    private var onPositiveButtonClick: (() -> Unit)? = null
    private var onNegativeButtonClick: (() -> Unit)? = null

    private var showRewardIcon = false
    private var showAdNative = false
    private var nativeAdId = ""
    private var layoutResId = 0
    private var preloadAds = false
    /**
     * Filled by the with methods; show passes this same bundle object to setArguments, and
     * initView reads the options back from the arguments.
     */
    private val pendingArguments = bundleOf()

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments at all, every field keeps its default: false, an empty ad id and
        // layout id 0.
        arguments?.let { args ->
            showRewardIcon = args.getBoolean(ARG_SHOULD_SHOW_REWARD_ICON)
            showAdNative = args.getBoolean(ARG_SHOULD_SHOW_AD_NATIVE)
            // A missing key reads as null, which orEmpty maps to an empty string.
            nativeAdId = args.getString(ARG_NATIVE_ID_ADS).orEmpty()
            // getInt yields 0 when the key is absent, that is when withLayoutResId was not called.
            layoutResId = args.getInt(ARG_NATIVE_LAYOUT_RES_ID)
            preloadAds = args.getBoolean(ARG_SHOULD_PRELOAD_ADS_NATIVE)
        }

        // The reward icon is shown only to users without a purchase.
        binding.imgAdReward.isVisible = !PremiumManager.getInstance().isPurchased() && showRewardIcon



        bindClickListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Options collected by the builder methods are attached only when no arguments were set yet.
        if (arguments == null) {
            // For example, withShowRewardIcon(true) followed by show puts
            // ARG_SHOULD_SHOW_REWARD_ICON=true into the arguments, so initView then reads true for
            // showRewardIcon.
            setArguments(pendingArguments)
        }
        super.show(manager, tag)
    }

    private fun bindClickListeners() {
        // Tapping frame counts as the positive choice, subtitle as the negative one, and avatar
        // only closes the dialog.
        binding.frame.setOnClickListener(this::handlePositiveClick)
        binding.subtitle.setOnClickListener(this::handleNegativeClick)
        binding.avatar.setOnClickListener(this::handleDismissClick)
    }

    private fun handleDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun handlePositiveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onPositiveButtonClick?.invoke()
        dismiss()
    }

    private fun handleNegativeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onNegativeButtonClick?.invoke()
        dismiss()
    }

    fun withLayoutResId(@LayoutRes resId: Int): EnhanceResultDialog =
        apply {
            pendingArguments.putInt(ARG_NATIVE_LAYOUT_RES_ID, resId)
        }

    /**
     * Callbacks set here are not saved with the fragment, so a dialog recreated by the system has
     * none, and its handlers then only dismiss.
     */
    fun withNegativeButtonClick(onNegativeButtonClick: () -> Unit): EnhanceResultDialog =
        apply {
            this.onNegativeButtonClick = onNegativeButtonClick
        }

    fun withPositiveButtonClick(onPositiveButtonClick: () -> Unit): EnhanceResultDialog =
        apply {
            this.onPositiveButtonClick = onPositiveButtonClick
        }

    fun withPreloadAds(preload: Boolean): EnhanceResultDialog =
        apply {
            pendingArguments.putBoolean(ARG_SHOULD_PRELOAD_ADS_NATIVE, preload)
        }

    fun withShowAdNative(show: Boolean): EnhanceResultDialog =
        apply {
            pendingArguments.putBoolean(ARG_SHOULD_SHOW_AD_NATIVE, show)
        }

    fun withShowRewardIcon(show: Boolean): EnhanceResultDialog =
        apply {
            pendingArguments.putBoolean(ARG_SHOULD_SHOW_REWARD_ICON, show)
        }

    override fun inflateBinding(inflater: LayoutInflater): ProfileBinding = ProfileBinding.inflate(inflater)

    companion object {
        // Each key is written by a builder method and read in initView, so both sides must use the
        // same constant.
        private const val ARG_SHOULD_SHOW_REWARD_ICON = "ARG_SHOULD_SHOW_REWARD_ICON"
        private const val ARG_SHOULD_SHOW_AD_NATIVE = "ARG_SHOULD_SHOW_AD_NATIVE"
        private const val ARG_NATIVE_ID_ADS = "ARG_NATIVE_ID_ADS"
        private const val ARG_NATIVE_LAYOUT_RES_ID = "ARG_NATIVE_LAYOUT_RES_ID"
        private const val ARG_SHOULD_PRELOAD_ADS_NATIVE = "ARG_SHOULD_PRELOAD_ADS_NATIVE"
    }
}
