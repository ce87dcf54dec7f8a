/*
 * Shows a first-open language picker. initViews wires the list adapter, native ad, header theme
 * and click handlers, then collects the view model's language list into the adapter. Picking a row
 * stores the choice in the view model. Tapping either toolbar's choose control with a language
 * chosen logs an event, then applyLanguage saves it, switches locale and forwards to home or
 * onboarding with any deep-link data from the launching intent. Preference values pick the header
 * styling and shimmer size, and the native ad view follows the ad manager's live data.
 */
package com.elrino.artimindchatbox.classes.main.language.lfo

import android.os.Build
import android.view.View
import android.widget.Toast
import android.content.res.Resources
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import adstate.NativeAdState
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import app.countdown.ActivityNavigator
import com.main.coreai.R as CoreAiR
import ads.AdConfigManager
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.LanguageFirstOpenBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import nativeads.NativeAds
import nativeads.NativeAdsConfig
import app.ads.AdManager
import app.prefs.PrefsStore
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences

@AndroidEntryPoint
class LanguageFirstOpenNewActivity :
    BaseActivity<LanguageFirstOpenBinding>() {
    private val viewModel by viewModels<LanguageViewModel>()

    private val adapter by lazy { LanguageAdapter() }

    /**
     * Built lazily on first use in initViews, when the activity can act as lifecycle owner; reload
     * is on and debug mode follows the ad config's test flag.
     */
    private val nativeAds by lazy {
        NativeAds(
            activity = this,
            lifecycleOwner = this,
            config = NativeAdsConfig(
                adUnitId = "ca-app-pub-0000000000000000/0000000000",
                isDebug = AdConfigManager.getInstance().isTestMode,
                isEnableReload = true,
                adsPreferences = AdManager.getInstance().getAdsPreferences(),
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_language_first_open_new

    override fun initViews() {
        super.initViews()
        setImmersiveMode(true)
        // Set before the ad check below, which reads viewModel.currentLanguage().
        viewModel.sharedPrefsApi = PrefsStore(this)
        if (AdManager.getInstance().canShowAd(this, viewModel.currentLanguage())) {
            AdManager.getInstance().showAd(this)
        }
        AnalyticsTracker.logEvent("language_first_open_view")
        binding.layoutToolbarOld.txtTitle.text = getString(R.string.choose_language_title)
        // Attached before observeAdState starts pushing loaded or cleared ads into this view.
        nativeAds.attachTo(binding.frNativeAdsActivity).attachShimmer(binding.shimmerContainerNative1)
        // setupAdapter may preselect the device language before observeState submits the list.
        setupAdapter()
        observeAdState()
        setupThemeViews()
        setupClickListeners()
        observeState()
    }

    private fun applyLanguage() {
        viewModel.markFirstLoginCompleted()
        // First login is marked completed first; with nothing selected this returns before
        // committing, changing locale or navigating.
        val selected = viewModel.getSelectedLanguage() ?: return
        viewModel.saveSelectedLanguage(this)
        updateLocale(selected.languageCode)
        // From TIRAMISU the typed getParcelable overload is used; older versions use the generic
        // form.
        val deeplinkData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    "deeplink_data",
                    DeepLinkData::class.java
                )
            } else {
                intent.extras?.getParcelable<DeepLinkData>("deeplink_data")
            }
        // Home gets the deep link only when it is both a page link and a home link with a
        // non-empty tab; a page link whose tab is null or empty leaves these extras empty.
        val extras = bundleOf()
        deeplinkData?.let {
            if (it.isPageLink() == true && it.isHomeLink() == true) {
                val deeplinkLink = it.getTab()
                if (deeplinkLink.isNullOrEmpty().not()) {
                    extras.putParcelable("deeplink_data", it)
                }
            }
        }
        val isOnboardingDone = AppPreferences.getInstance().isOnboardingUiV1
        val isLanguageSet = AppPreferences.getInstance().isUsRegion
        val isSplashEnabled = AppPreferences.getInstance().isLfoOnboardingNew
        // Home is reached only when all three flags are true; any false flag routes to onboarding
        // instead.
        if (isOnboardingDone && isLanguageSet && isSplashEnabled) {
            ActivityNavigator.getInstance().openHome(
                fromActivity = this,
                data = extras
            )
        } else {
            // Onboarding gets the raw deep link, possibly null, without the page, home or tab
            // filter applied above.
            ActivityNavigator.getInstance()
                .openOnboardingFlow(this, bundleOf("deeplink_data" to deeplinkData))
        }
    }

    private fun setupClickListeners() {
        adapter.setOnItemSelected {
            viewModel.setSelectedLanguage(it)
        }
        listOf(binding.layoutToolbarOld.imgChoose, binding.layoutToolbarNew.txtChoose).forEach { view ->
            view.setOnClickListener {
                // Both toolbar controls share this handler; without a selection only a toast is
                // shown, and the analytics parameter falls back to an empty string.
                if (viewModel.getSelectedLanguage() != null) {
                    AnalyticsTracker.logEventWithParam(
                        "language_first_open_apply_click",
                        "language",
                        viewModel.getSelectedLanguage()?.languageCode ?: ""
                    )
                    applyLanguage()
                } else {
                    Toast.makeText(this, getString(R.string.language_not_selected), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun observeState() {
        // flowWithLifecycle collects only while the activity is at least started, and
        // distinctUntilChanged skips resubmitting an equal list when other state fields change.
        viewModel.state
            .flowWithLifecycle(lifecycle)
            .map { it.listLanguage }
            .distinctUntilChanged()
            .onEach { adapter.submitList(it) }
            .launchIn(lifecycleScope)
    }

    private fun observeAdState() {
        // The shimmer placeholder is put in place before observing, so it is present before any ad
        // arrives.
        inflateLayout()
        AdManager.getInstance().getNativeAdLiveData().observe(this) {
            // A null value from the live data removes the current ad instead of showing one.
            if (it != null) {
                nativeAds.update(NativeAdState.Loaded(it))
            } else {
                nativeAds.clear()
            }
        }
    }

    private fun setupThemeViews() {
        // Only the value "old" shows the old toolbar; any other value, including an unknown one
        // such as "v4", shows the new toolbar, and an unknown value then matches no branch of the
        // when below and keeps its layout background.
        binding.layoutToolbarOld.root.visibility =
            if (AppPreferences.getInstance().getHeaderLfoUi() == "old"
            ) View.VISIBLE else View.GONE
        binding.layoutToolbarNew.root.visibility =
            if (AppPreferences.getInstance().getHeaderLfoUi() == "old"
            ) View.GONE else View.VISIBLE

        when (AppPreferences.getInstance().getHeaderLfoUi()) {
            "old" -> {
                binding.layoutToolbarOld.root.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_language_header_old)
            }

            "v1" -> {
                binding.layoutToolbarNew.root.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_language_header_v1)
                binding.layoutToolbarNew.txtChoose.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_button_choose_v1)
            }

            "v2" -> {
                binding.layoutToolbarNew.root.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.language_header_background)
                )
                binding.layoutToolbarNew.txtChoose.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_button_choose_v2)
            }

            "v3" -> {
                binding.layoutToolbarNew.root.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.language_header_background)
                )
                binding.layoutToolbarNew.txtChoose.setTextColor(
                    ContextCompat.getColor(this, R.color.language_choose_text)
                )
            }
        }
    }

    // Shimmer placeholder for the native ad, sized by remote config
    private fun inflateLayout() {
        // "old" and any unrecognised value fall back to the large shimmer, so only "small" and
        // "medium" change the size.
        val layoutId = when (AppPreferences.getInstance().getLfoUi()) {
            "small" -> CoreAiR.layout.shimmer_native_small
            "medium" -> CoreAiR.layout.shimmer_native_medium
            "large" -> CoreAiR.layout.shimmer_native_large
            "old" -> CoreAiR.layout.shimmer_native_large
            else -> CoreAiR.layout.shimmer_native_large
        }
        // Inflated with no parent, so the root's layout parameters from XML are not applied;
        // addView then gives it default parameters.
        val view = layoutInflater.inflate(layoutId, null, false)
        // Clearing first keeps repeated calls from stacking several placeholders.
        binding.shimmerContainerNative1.removeAllViews()
        binding.shimmerContainerNative1.addView(view)
    }

    private fun setupAdapter() {
        // Outside the US-region flag, the first system locale's language is preselected; a device
        // set to fr-FR passes "fr" to selectLanguage. Resources.getSystem reads the device locale
        // rather than one set on this app.
        if (!AppPreferences.getInstance().isUsRegion) {
            val locale = Resources.getSystem().configuration.locales[0]
            val language = locale.language
            viewModel.selectLanguage(language)
        }
        binding.rvLanguage.adapter = adapter
    }
}
