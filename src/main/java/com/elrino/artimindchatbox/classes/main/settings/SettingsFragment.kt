/*
 * Runs the settings screen. It binds taps on its panels to external links, language navigation,
 * subscription and share helpers, and closing the activity, and it shows a premium banner and an
 * optional sale countdown. onCreate creates the countdown timer only for an enabled sale in the US
 * region, and observeData fills in the language caption, both banners and the timer listener.
 * Purchase screens start through one activity-result launcher, whose result either sends paying
 * users home or may show a subscription popup. A throttled tap counter on the title writes
 * preference values and restarts the app, and its Rx subscription lives in a CompositeDisposable
 * that is cleared with the view and disposed with the fragment.
 */
package com.elrino.artimindchatbox.classes.main.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds
import app.di.ResourceIds
import app.prefs.PrefsStore
import app.purchase.IapSourceTracker
import app.purchase.SubscriptionDialog
import app.purchase.resolveSourceScreen
import app.ui.base.BaseBindingFragment
import app.ui.binding.MainContentBinding
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.language.LanguageFragment
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.elrino.artimindchatbox.utils.AnalyticsTracker as EventLogger
import com.elrino.artimindchatbox.utils.ImageLoader
import com.elrino.artimindchatbox.utils.WindowUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import app.crop3.visible
import app.util.addTo
import app.util.clicks
import app.util.throttleClicks
import io.reactivex.disposables.CompositeDisposable

class SettingsFragment : BaseBindingFragment<MainContentBinding>() {
    private var countdownTimer: SaleCountdownTimer? = null
    /**
     * Created lazily on first use, cleared in onDestroyView and disposed in onDestroy.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Counts title taps for this fragment instance only; it is written to preferences but never
     * read back from them.
     */
    private var clickCount = 0

    override val layoutRes: Int = LayoutIds.fragment_settings
    private val logTag: String = "SettingsFragment"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timer exists only if the banner condition holds at creation, and later code reaches
        // it through a safe call. observe binds it to the fragment lifecycle, not the view
        // lifecycle.
        if (shouldShowBanner()) {
            countdownTimer = SaleCountdownTimer()
            countdownTimer!!.observe(lifecycle)
        }
    }

    override fun onDestroyView() {
        // Ends the title-click subscription made in bindClickListeners when the view goes away,
        // while leaving the container usable for a new view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.clear()
        // After dispose, the container disposes anything added to it later instead of keeping it.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Takes the last '|'-separated part of the banner setting, trimmed, so "x|y " gives "y". split
     * always yields at least one element, so a value without '|' is used whole before normalizing.
     * loadBanner uses the result as the image URL.
     */
    private fun getCountryCode(): String =
        AppUtils.normalizeUrl(
            AppPreferences.getInstance().getBannerPremiumSetting().split("|").lastOrNull()?.trim().orEmpty()
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun observeData() {
        super.observeData()
        updateRootVisibility()
        // The cast throws ClassCastException if another activity hosts this fragment.
        val mainActivity = activity as MainActivity
        // The stored language code defaults to "en"; if no entry of getLanguages matches it,
        // captionTwo keeps its layout text.
        val language = PrefsStore(mainActivity).getString("LanguageAppCode", "en")
        val languageItem = getLanguages().find { it.codeLanguage == language }
        languageItem?.let { binding.captionTwo.text = it.nameLanguage }
        if (shouldShowBanner()) {
            ImageLoader.setGradientBackground(
                binding.countdownBanner.rootLayout,
                ImageLoader.getGradientColors()
            )
            binding.countdownBanner.rootLayout.setOnClickListener(this::openCountdownBanner);
        } else {
            binding.countdownBanner.rootLayout.visibility = View.GONE
        }
        // Attached only when onCreate created a timer.
        countdownTimer?.setListener(object : SaleCountdownTimer.CountdownListener {
            override fun onTick(
                minutesUntilFinish: String,
                secondsUntilFinish: String
            ) {
                // Each value is split into its first and last characters, so a two-character value
                // such as "09" fills two text views with 0 and 9.
                binding.countdownBanner.nameText.text = minutesUntilFinish.first().toString()
                binding.countdownBanner.timeText.text = minutesUntilFinish.last().toString()
                binding.countdownBanner.statusText.text = secondsUntilFinish.first().toString()
                binding.countdownBanner.detailText.text = secondsUntilFinish.last().toString()
            }

            override fun onFinish() {
                // The whole banner is hidden once the countdown ends.
                binding.countdownBanner.rootLayout.visibility = View.GONE
            }
        })
        loadBanner()
    }

    private fun updateRootVisibility() {
        // The premium banner shows only to users without a purchase, checked each time observeData
        // runs.
        binding.bannerItem.root.visibility =
            if (!PremiumManager.getInstance().isPurchased()) View.VISIBLE else View.GONE
    }

    private fun joinDeveloperAudience() {
        FirebaseAnalytics.getInstance(myContext).setUserProperty("develop_audience", "join")

        // The flag is written before the log line reads it back.
        AppPreferences.getInstance().isDevelopAudience = true
        Log.i(
            "PurchaseEG",
            "Joined Developer audience status ${AppPreferences.getInstance().isDevelopAudience}"
        )

        Toast.makeText(
            myContext,
            "You joined Developer audience! v3.4.1",
            Toast.LENGTH_SHORT
        ).show()
        // Stops further title clicks, so the tap counter receives no more taps.
        binding.titleText.isClickable = false
    }

    private fun openPurchaseScreen() {
        // US users get the sale subscription screen and others the regular subscription flow, both
        // tagged "screen_setting_banner_sub"; the outcome goes to handlePurchaseResult.
        val isUs = AppPreferences.getInstance().isUsRegion
        val intent = activity?.let {
            if (isUs) {
                ActivityNavigator.getInstance().openSaleSubscription(it, "screen_setting_banner_sub")
            } else {
                ActivityNavigator.getInstance().createSubscriptionFlowIntent(it, "screen_setting_banner_sub")
            }
        }

        intentLauncher.launch(intent)
    }

    private fun loadBanner() {
        val url = getCountryCode()
        // Returns early when the setting yields no valid web URL, leaving the image view and
        // contentLayout as laid out.
        if (!AppUtils.isValidWebUrl(url)) return
        val bannerImage = binding.bannerItem.iconView
        Glide.with(bannerImage.context)
            .load(url)
            .placeholder(DrawableRes.img_banner_placeholder)
            .error(DrawableRes.img_banner_placeholder)
            .skipMemoryCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // contentLayout becomes visible only after a successful load; returning false
                    // still lets Glide set the drawable into iconView.
                    binding.bannerItem.contentLayout.visible()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide show the error placeholder; contentLayout is left
                    // untouched.
                    return false
                }
            })
            .into(bannerImage)
    }

    private fun bindClickListeners() {
        with(binding) {
            centerPanel.setOnClickListener(this@SettingsFragment::openPrivacyLink)
            rightPanel.setOnClickListener(this@SettingsFragment::openTermsLink)
            leftPanel.setOnClickListener(this@SettingsFragment::openLanguageScreen)
            backIcon.setOnClickListener(this@SettingsFragment::closeActivity)
            bannerItem.root.setOnClickListener(this@SettingsFragment::openIapScreen)
            // rowStart leads to AppUtils.openSubscriptions and rowEnd to AppUtils.shareApp,
            // through the two handlers below.
            rowStart.setOnClickListener(this@SettingsFragment::onShareClick)
            rowEnd.setOnClickListener(this@SettingsFragment::onRateClick)
            // Title clicks pass through throttleClicks before reaching the counter, and the
            // subscription is added to disposables so it ends with the view.
            titleText.clicks().throttleClicks().subscribe { onTitleTapped(it) }.addTo(disposables)
        }
    }

    private fun openPrivacyLink(view: View) {
        val intentPrivacy = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app-docs.example/privacy-policy")
        )
        // Starts the link only if some app can handle it, which avoids ActivityNotFoundException;
        // otherwise shows the error toast.
        if (intentPrivacy.resolveActivity(myContext.packageManager) != null) startActivity(
            intentPrivacy
        ) else Toast.makeText(
            myContext,
            getString(IdsMain.error_open_link),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun openTermsLink(view: View) {
        val intentTerm = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app-docs.example/terms-of-service")
        )
        // Same guard as the privacy link.
        if (intentTerm.resolveActivity(myContext.packageManager) != null) startActivity(
            intentTerm
        ) else Toast.makeText(
            myContext,
            getString(IdsMain.error_open_link),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun openLanguageScreen(view: View) {
        // The static flag is set before navigating, so the language screen finds it when it opens.
        LanguageFragment.setShowTopLanguages(false)
        findNavController().navigate(ResourceIds.action_settings_to_language)
    }

    private fun closeActivity(view: View) {
        activity?.finish()
    }

    private fun openIapScreen(view: View) {
        // Both analytics events are logged before the purchase screen opens.
        IapSourceTracker.logBannerSettingTap()
        EventLogger.logEvent("setting_iap_click")
        openPurchaseScreen()
    }

    private fun onShareClick(view: View) {
        AppUtils.openSubscriptions(myActivity)
    }

    private fun onRateClick(view: View) {
        AppUtils.shareApp(myActivity)
    }

    @SuppressLint("InvalidFragmentVersionForActivityResult")
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handlePurchaseResult(it) }

    // Hidden tap counter on the title that switches test audiences
    private fun onTitleTapped(unit: Unit) {
        // Trace: taps 1 to 5 and 9 store their count and then store 0 at once. Tap 6, 7 or 8
        // leaves that count stored, shows a toast and restarts. Tap 10 stores 0, joins the
        // developer audience and restarts. Later taps fall to else and store 0, but clickCount
        // itself is never reset.
        clickCount++
        AppPreferences.getInstance().setSettingButtonClickTimes(clickCount)
        when (clickCount) {
            6 -> {
                AppPreferences.getInstance().setSettingButtonClickTimes(6)
                Toast.makeText(myContext, "Join US successfully", Toast.LENGTH_SHORT).show()
                WindowUtils.restartApp(myContext)
            }
            7 -> {
                AppPreferences.getInstance().setSettingButtonClickTimes(7)
                Toast.makeText(myContext, "Join IN successfully", Toast.LENGTH_SHORT).show()
                WindowUtils.restartApp(myContext)
            }
            8 -> {
                AppPreferences.getInstance().setSettingButtonClickTimes(8)
                Toast.makeText(myContext, "Join EU successfully", Toast.LENGTH_SHORT).show()
                WindowUtils.restartApp(myContext)
            }

            10 -> {
                AppPreferences.getInstance().setSettingButtonClickTimes(0)
                joinDeveloperAudience()
                WindowUtils.restartApp(myContext)
            }

            else -> {
                AppPreferences.getInstance().setSettingButtonClickTimes(0)
            }
        }
    }

    private fun openCountdownBanner(view: View) {
        val intent =
            ActivityNavigator.getInstance().openSaleSubscription(myActivity, "banner_countdown")
        intentLauncher.launch(intent)
    }

    /**
     * True only when the sale countdown is enabled and the user is in the US region.
     */
    private fun shouldShowBanner(): Boolean =
        SaleCountdownTimer.isEnabled() && AppPreferences.getInstance().isUsRegion

    private fun handlePurchaseResult(result: ActivityResult) {
        // Purchase state is checked first, so a bought subscription sends the user home whatever
        // result code came back.
        if (PremiumManager.getInstance().isPurchased()) {
            ActivityNavigator.getInstance().openHome(myActivity)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // US-region users and users with the popup disabled in preferences get no popup.
            if (AppPreferences.getInstance().isUsRegion) {
                return
            }
            if (AppPreferences.getInstance().isSubPopupDisabled()) {
                return
            }

            // Confirming opens home, while cancel and close do nothing. The popup carries its
            // placement tag and the source screen resolved from the result.
            val popup = SubscriptionDialog(
                myActivity,
                { openSubscriptionScreen() },
                { onPopupCancel() },
                { onPopupClose() },
                "popup_sub_setting_banner_sub",
                resolveSourceScreen(result)
            )
            // The IAP view is logged only when the dialog actually appears, which showIfEligible
            // may skip.
            popup.setOnShowListener { onPopupShown(result, it) }
            popup.showIfEligible()
        }
    }

    private fun openSubscriptionScreen() {
        ActivityNavigator.getInstance().openHome(myActivity)
    }

    private fun onPopupCancel() {}

    private fun onPopupClose() {}

    private fun onPopupShown(result: ActivityResult, dialog: DialogInterface) {
        IapSourceTracker.logIapView(resolveSourceScreen(result))
    }
}
