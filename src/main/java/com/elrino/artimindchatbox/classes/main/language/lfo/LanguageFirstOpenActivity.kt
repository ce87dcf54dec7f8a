/*
 * Runs the first-open language picker. Outside the US region it preselects a language from the
 * device locale, and it fills the list through LanguageAdapter from the view model's state flow.
 * It shows and styles either the header or the footer according to a UI variant preference. Row
 * taps update the view model's selection. The apply button checks that a selection exists and logs
 * it, then saves it, applies the locale and routes on to onboarding or home, forwarding any deep
 * link data from the launching intent.
 */
package com.elrino.artimindchatbox.classes.main.language.lfo

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListContainerBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.countdown.ActivityNavigator
import app.prefs.PrefsStore
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.StringRes

@AndroidEntryPoint
class LanguageFirstOpenActivity : LanguageFirstOpenHiltBaseActivity<ListContainerBinding>() {
    /**
     * Lazy, so one adapter instance serves the list, the selection listener and the state
     * collector.
     */
    private val adapter by lazy { LanguageAdapter() }
    private val viewModel by viewModels<LanguageViewModel>()

    override fun getLayoutId(): Int = LayoutIds.activityLanguageFirstOpen

    override fun initListeners() {
        super.initListeners()
        setupWindowInsetsListener()
        setImmersiveMode(true)
        // The preferences store is assigned before setupLanguageList below calls into the view
        // model.
        viewModel.sharedPrefsApi = PrefsStore(this)
        AnalyticsTracker.logEvent("language_first_open_view")
        with(binding) {
            header.titleText.text = getString(StringRes.languageTitle)
            setupLanguageList()
            applyVersionStyle()
            setupListeners()
            handleObserver()
        }
    }

    private fun setupListeners() {
        binding.run {
            adapter.setOnItemSelected { languageItem ->
                viewModel.setSelectedLanguage(languageItem)
            }

            // Both the header icon and the footer text act as the apply button. applyVersionStyle
            // shows only one of their containers, so only one can be tapped at a time.
            listOf(header.iconImage, footer.primaryText).forEach { button ->
                button.setOnClickListener {
                    // With nothing selected the user gets a toast and stays here.
                    // setupLanguageList skips the locale preselection in the US region, so there
                    // this happens until a row is tapped.
                    if (viewModel.getSelectedLanguage() != null) {
                        val languageCode = viewModel.getSelectedLanguage()?.languageCode.orEmpty()
                        AnalyticsTracker.logEventWithParam(
                            "language_first_open_apply_click",
                            "language",
                            languageCode
                        )
                        proceedAfterSelection()
                    } else {
                        Toast.makeText(this@LanguageFirstOpenActivity, getString(StringRes.pleaseSelectLanguage), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun handleObserver() {
        // flowWithLifecycle collects only while the activity is at least STARTED.
        // distinctUntilChanged drops emissions whose list equals the previous one, so submitList
        // runs only when the list changes, and DiffUtil handles row-level updates.
        viewModel.state
            .flowWithLifecycle(lifecycle)
            .map { it.listLanguage }
            .distinctUntilChanged()
            .onEach(adapter::submitList)
            .launchIn(lifecycleScope)
    }

    private fun applyVersionStyle() {
        with(binding) {
            // The header shows only for "old" and the footer for every other value. Values outside
            // the when branches keep the footer visible with its default styling.
            header.root.isVisible = AppPreferences.getInstance().getHeaderLfoUi() == "old"
            footer.root.isVisible = AppPreferences.getInstance().getHeaderLfoUi() != "old"
            when (AppPreferences.getInstance().getHeaderLfoUi()) {
                "old" -> {
                    header.root.background = ContextCompat.getDrawable(
                        this@LanguageFirstOpenActivity,
                        DrawableRes.bgLfoHeaderOld
                    )
                }

                "v1" -> {
                    footer.root.background = ContextCompat.getDrawable(
                        this@LanguageFirstOpenActivity,
                        DrawableRes.bgLfoFooterV1
                    )
                    footer.primaryText.background = ContextCompat.getDrawable(
                        this@LanguageFirstOpenActivity,
                        DrawableRes.bgLfoButtonV1
                    )
                }

                "v2" -> {
                    footer.root.setBackgroundColor(ContextCompat.getColor(
                        this@LanguageFirstOpenActivity,
                        ColorRes.lfoFooterBackground
                    ))
                    footer.primaryText.background = ContextCompat.getDrawable(
                        this@LanguageFirstOpenActivity,
                        DrawableRes.bgLfoButtonV2
                    )
                }

                "v3" -> {
                    footer.root.setBackgroundColor(ContextCompat.getColor(
                        this@LanguageFirstOpenActivity,
                        ColorRes.lfoFooterBackground
                    ))
                    footer.primaryText.setTextColor(ContextCompat.getColor(
                        this@LanguageFirstOpenActivity,
                        ColorRes.lfoButtonText
                    ))
                }
            }
        }
    }

    private fun setupLanguageList() {
        if (!AppPreferences.getInstance().isUsRegion) {
            // Resources.getSystem() reads the device configuration rather than this activity's, so
            // an app-level locale is ignored. The first locale's language code (for example "fr")
            // is passed to the view model.
            val locale = Resources.getSystem().configuration.locales.get(0)
            viewModel.selectLanguage(locale.language)
        }
        binding.list.adapter = adapter
    }

    private fun navigateNext(bundle: Bundle) {
        ActivityNavigator.getInstance().run {
            // Home opens directly once any onboarding screen has been shown. Otherwise the
            // navigator's conditional home route decides where to go.
            if (AppPreferences.getInstance().isAnyOnboardingScreenShown()) {
                openHome(
                    this@LanguageFirstOpenActivity,
                    bundle,
                )
            } else {
                openHomeConditional(this@LanguageFirstOpenActivity, bundle)
            }
        }
    }

    private fun proceedAfterSelection() {
        // Runs before the null check, so first login is marked complete even if no language turns
        // out to be selected.
        viewModel.markFirstLoginCompleted()
        val selectedLanguage = viewModel.getSelectedLanguage()
        if (selectedLanguage != null) {
            viewModel.saveSelectedLanguage(this)
            updateLocale(selectedLanguage.languageCode)
            val deepLinkData =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.extras?.getParcelable("deeplink_data", DeepLinkData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.extras?.getParcelable("deeplink_data") as DeepLinkData?
                }
            val args = bundleOf()
            if (deepLinkData?.isPageLink() == true && deepLinkData.isHomeLink()) {
                if (!deepLinkData.getTab().isNullOrEmpty()) {
                    args.putParcelable("deeplink_data", deepLinkData)
                }
            }

            val isOnboardingV1 =
                AppPreferences.getInstance().isOnboardingUiV1
            val isUSRegion =
                AppPreferences.getInstance().isUsRegion
            val isOnboardingScreenshown =
                AppPreferences.getInstance().isLfoOnboardingNew

            // The new onboarding opens only when the V1 onboarding flag, the US region and
            // isLfoOnboardingNew are all true. Otherwise navigateNext chooses the home route.
            // Either way, the deep link data, possibly null, goes under the "deeplink_data" key.
            if (isOnboardingV1 && isUSRegion && isOnboardingScreenshown) {
                ActivityNavigator.getInstance().openOnboardingNew(
                    this,
                    bundleOf("deeplink_data" to deepLinkData)
                )
            } else {
                navigateNext(bundleOf("deeplink_data" to deepLinkData))
            }
        }
    }
}
