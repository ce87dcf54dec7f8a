/*
 * Builds intents for the app's screens and starts them from a calling Activity. The stored region
 * flag chooses between two parallel sets of activities, and further stored preference values pick
 * among the onboarding, subscription and result screens. Callers reach the single instance through
 * getInstance. Most launching methods merge the caller's Bundle into the intent, start it, and
 * then may finish the caller so that back navigation skips it. Several entry paths first refill
 * the analytics builder with app, theme, language and ad settings. The subscription and convert
 * helpers also write preference state: they always write the trigger source and on some paths the
 * convert time, so code that reads those values later sees the change.
 */
package app.countdown

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import ads.AdCallback
import ads.AdConfigManager
import app.analytics.AnalyticsBuilder
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import com.main.coreai.cropper.CropImageOptions
import com.elrino.artimindchatbox.BuildConfig
import app.di.ColorRes
import app.di.DrawableRes
import app.prefs.PrefsStore
import app.text.TriggerManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.india.generate.INGeneratePhotoActivity
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.india.preview.INPreviewAlleDorActivity
import com.elrino.artimindchatbox.classes.india.result.INGenerateResultActivity
import com.elrino.artimindchatbox.classes.india.result.InResultVideoUnavailableActivity
import com.elrino.artimindchatbox.classes.india.savesuccess.INSaveSuccessfullyActivity
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewActivity
import com.elrino.artimindchatbox.classes.main.enhance.ui.intro.AiToolsIntroActivity
import com.elrino.artimindchatbox.classes.main.language.lfo.LanguageFirstOpenActivity
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingByStepActivity
import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingNewActivity
import com.elrino.artimindchatbox.classes.main.onboardv2.OnboardingV2Activity
import com.elrino.artimindchatbox.classes.main.synevan.ui.expand.ExpandActivity
import com.elrino.artimindchatbox.classes.main.subscription.SubscriptionActivity
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessTextToImageActivity
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyActivity
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.us.fashion.loading.UsFashionGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.UsFashionPickerPhotoActivity
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.UsFashionResultActivity
import com.elrino.artimindchatbox.classes.us.fashion.ui.saved.AiFashionSaveSuccessActivity
import com.elrino.artimindchatbox.classes.us.generate.UsGeneratePhotoActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultActivity
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity
import com.elrino.artimindchatbox.classes.us.result.premium.UsGeneratePremiumResultActivity
import com.elrino.artimindchatbox.classes.us.sub.UsSubscriptionEntryPackActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertSaleActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertUndefinedActivity
import com.elrino.artimindchatbox.classes.us.sub.convert1.SubConvert1Activity
import com.elrino.artimindchatbox.classes.us.sub.onboard.UsSubOnboardActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.onboarding.ui.VslOnboardingActivity

/**
 * Central navigation helper that builds intents for and starts the app's activities.
 */
class ActivityNavigator private constructor() {
    
    companion object {
        /**
         * The instance is created once, when the companion object is initialised; because the
         * constructor is private, getInstance is the only way to get it.
         */
        private val INSTANCE = ActivityNavigator()
        
        fun getInstance(): ActivityNavigator {
            return INSTANCE
        }
    }
    
    // ============================ MAIN APP NAVIGATION ============================
    
    /**
     * Fill the shared config with app info, theme resources, language and preference values
     */
    private fun configureAnalytics(activity: Activity) {
        // The builder is refilled on every call, so the language code and ad configs it holds
        // reflect the preferences at the moment a screen is opened rather than at app start.
        val builder = AnalyticsBuilder.getInstance()
        builder.setApplication(App.getInstance())
        val buildDebug = BuildConfig.build_debug
        builder.setDebug(buildDebug)
        builder.setAppName("Artimind")
        builder.setApplicationId("com.artimind.alledor.artgenerator.artavatar")
        builder.setDarkTheme(false)
        builder.setShowAds(true)
        builder.setTitle("Artimind")
        builder.setLogo(DrawableRes.appLogo)
        builder.setPrimaryColor(ColorRes.primary)
        builder.setButtonColor(ColorRes.primary)
        builder.setTextColor(ColorRes.secondary)
        builder.setIndicatorColor(ColorRes.primary)
        builder.setAccentColor(ColorRes.primary)
        builder.setSelectedIcon(DrawableRes.radioSelected)
        builder.setUnselectedIcon(DrawableRes.radioUnselected)
        // The language comes from the "LanguageAppCode" preference; when nothing is stored there
        // the builder receives "en".
        builder.setLanguageCode(PrefsStore(activity).getString("LanguageAppCode", "en"))
        // All three ad configs are read from AppPreferences on each call rather than cached, so a
        // value stored there is picked up the next time any method here calls configureAnalytics.
        builder.setLanguageAdConfig(AppPreferences.getInstance().getLanguageAdConfig())
        builder.setOnboardingAdConfig(AppPreferences.getInstance().getOnboardingAdConfig())
        builder.setAdConfig(AppPreferences.getInstance().getAdConfig())
    }
    
    /**
     * Navigate to language selection screen
     */
    fun openLanguageSelection(
        fromActivity: Activity,
        data: Bundle = bundleOf(),
        flags: Int? = null
    ) {
        configureAnalytics(fromActivity)
        // startActivity runs inside apply with the intent as the receiver, and the caller is
        // finished on every call, whatever flags are passed.
        Intent(fromActivity, LanguageFirstOpenActivity::class.java).apply {
            putExtras(data)
            // When flags is null the intent keeps its default flags; a non-null value replaces
            // them through setFlags rather than adding to them.
            flags?.let { setFlags(it) }
            fromActivity.startActivity(this)
            fromActivity.finish()
        }
    }
    
    /**
     * Navigate to onboarding flow based on region and preferences
     */
    fun openOnboardingFlow(
        fromActivity: Activity,
        data: Bundle = bundleOf(),
        clearTask: Boolean = true,
        finishCurrent: Boolean = false
    ) {
        configureAnalytics(fromActivity)
        // Example: a US-region user whose onboarding UI value is "v1" or "v2" gets
        // VslOnboardingActivity, while "v0" and any other value fall back to
        // OnBoardingByStepActivity.
        val onboardingIntent = if (AppPreferences.getInstance().isUsRegion) {
            when (AppPreferences.getInstance().getOnboardingUi()) {
                "v0" -> Intent(fromActivity, OnBoardingByStepActivity::class.java)
                "v1", "v2" -> Intent(
                    fromActivity,
                    VslOnboardingActivity::class.java
                )

                else -> Intent(fromActivity, OnBoardingByStepActivity::class.java)
            }
        } else {
            // Outside the US only "sub" selects OnboardingV2Activity; "ads", "ads_sub" and every
            // other value open OnBoardingByStepActivity.
            when (AppPreferences.getInstance().getOnboardingStyle1()) {
                "sub" -> Intent(fromActivity, OnboardingV2Activity::class.java)
                "ads", "ads_sub" -> Intent(fromActivity, OnBoardingByStepActivity::class.java)
                else -> Intent(fromActivity, OnBoardingByStepActivity::class.java)
            }
        }
        // NEW_TASK with CLEAR_TASK removes the activities already in the task, the caller
        // included, so onboarding becomes the task root even though finishCurrent defaults to
        // false.
        if (clearTask) {
            onboardingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        onboardingIntent.putExtras(data)
        fromActivity.startActivity(onboardingIntent)
        if (finishCurrent) {
            fromActivity.finish()
        }
    }
    
    /**
     * Navigate to new onboarding flow
     */
    fun openOnboardingNew(
        fromActivity: Activity,
        data: Bundle,
        clearTask: Boolean = true,
        finishCurrent: Boolean = false
    ) {
        // Unlike openOnboardingFlow, this opens OnboardingNewActivity whatever the region, and
        // data has no default, so every caller must pass a Bundle.
        configureAnalytics(fromActivity)
        val intent = Intent(fromActivity, OnboardingNewActivity::class.java).apply {
            putExtras(data)
            if (clearTask) {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
        fromActivity.startActivity(intent)
        if (finishCurrent) {
            fromActivity.finish()
        }
    }
    
    /**
     * Navigate to main home screen
     */
    fun openHome(
        fromActivity: Activity,
        data: Bundle = bundleOf(),
        clearTask: Boolean = true,
        finishCurrent: Boolean = false
    ) {
        configureAnalytics(fromActivity)
        // UsHomeActivity is used when isUsRegion is true and HomeActivity otherwise; each home
        // variant below repeats the same choice.
        val homeIntent = if (AppPreferences.getInstance().isUsRegion) {
            Intent(fromActivity, UsHomeActivity::class.java)
        } else {
            Intent(fromActivity, HomeActivity::class.java)
        }
        // With clearTask false the intent carries no flags, so home is pushed onto the current
        // back stack and the caller stays beneath it unless finishCurrent is true.
        if (clearTask) {
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        homeIntent.putExtras(data)
        fromActivity.startActivity(homeIntent)
        if (finishCurrent) {
            fromActivity.finish()
        }
    }
    
    /**
     * Navigate to home once an onboarding screen has been shown; before that, to the onboarding flow
     */
    fun openHomeConditional(
        fromActivity: Activity,
        data: Bundle = bundleOf()
    ) {
        // Only the "any onboarding screen shown" flag decides the route; both targets run with
        // their defaults, so either path clears the task and leaves finishCurrent false.
        if (AppPreferences.getInstance().isAnyOnboardingScreenShown()) {
            openHome(fromActivity, data)
        } else {
            openOnboardingFlow(fromActivity, data)
        }
    }

    /**
     * Navigate to main home screen with TOP flags
     */
    fun openHomeFresh(
        fromActivity: Activity,
        data: Bundle = bundleOf()
    ) {
        configureAnalytics(fromActivity)
        val homeIntent = if (AppPreferences.getInstance().isUsRegion) {
            Intent(fromActivity, UsHomeActivity::class.java)
        } else {
            Intent(fromActivity, HomeActivity::class.java)
        }
        // CLEAR_TOP with NEW_TASK brings an existing home instance forward and drops the
        // activities above it, instead of clearing the whole task; the caller is then finished in
        // every case.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        homeIntent.putExtras(data)
        fromActivity.startActivity(homeIntent)
        fromActivity.finish()
    }
    
    /**
     * Navigate to main home screen, optionally with TOP flags
     */
    fun openHomeClearTop(
        fromActivity: Activity,
        data: Bundle = bundleOf(),
        clearTop: Boolean = true,
        finishCurrent: Boolean = false
    ) {
        configureAnalytics(fromActivity)
        val homeIntent = if (AppPreferences.getInstance().isUsRegion) {
            Intent(fromActivity, UsHomeActivity::class.java)
        } else {
            Intent(fromActivity, HomeActivity::class.java)
        }
        // With clearTop false the intent carries no flags, so a new home instance is stacked on
        // top of the caller.
        if (clearTop) {
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        homeIntent.putExtras(data)
        fromActivity.startActivity(homeIntent)
        if (finishCurrent) {
            fromActivity.finish()
        }
    }
    
    /**
     * Navigate to main home screen in a new cleared task
     */
    fun openHomeNewTask(
        fromActivity: Activity,
        data: Bundle = bundleOf(),
        finishCurrent: Boolean = true
    ) {
        configureAnalytics(fromActivity)
        val homeIntent = if (AppPreferences.getInstance().isUsRegion) {
            Intent(fromActivity, UsHomeActivity::class.java)
        } else {
            Intent(fromActivity, HomeActivity::class.java)
        }
        // This variant clears the task on every call, and finishCurrent defaults to true here,
        // unlike in openHome.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        homeIntent.putExtras(data)
        fromActivity.startActivity(homeIntent)
        if (finishCurrent) {
            fromActivity.finish()
        }
    }
    
    // ============================ SUBSCRIPTION NAVIGATION ============================
    
    /**
     * Create subscription flow intent based on region and preferences
     */
    fun createSubscriptionFlowIntent(
        fromActivity: Activity,
        trigger: String,
        data: Bundle = bundleOf()
    ): Intent {
        // The sub UI value only matters in the US branch: "old" gives SubscriptionActivity, and
        // any other value gives UsSubscriptionEntryPackActivity.
        val subUi = AppPreferences.getInstance().getSubUi()
        configureAnalytics(fromActivity)
        val intent = if (AppPreferences.getInstance().isUsRegion) {
            if (subUi == "old") {
                createSubscriptionIntent(fromActivity, trigger)
            } else {
                Intent(fromActivity, UsSubscriptionEntryPackActivity::class.java)
            }
        } else if (AppPreferences.getInstance().getSubConvertUiIndia()) { 
            createPositionTriggerIntent(fromActivity, trigger, data)
        } else {
            createSubscriptionIntent(fromActivity, trigger)
        }
        // triggerFrom is written after the intent is chosen, so it is also set on the entry-pack
        // and position-trigger intents, which do not add it themselves; data is merged last, so a
        // "triggerFrom" key in data replaces the trigger.
        intent.putExtra("triggerFrom", trigger)
        intent.putExtras(data)
        return intent
    }
    
    /**
     * Create convert flow intent based on configuration
     */
    fun createConvertFlowIntent(
        fromActivity: Activity,
        trigger: String,
        data: Bundle = bundleOf()
    ): Intent {
        // A known trigger selects the three-package convert screen and an unknown one the
        // undefined variant; for example, "TRIGGER_AT_HOME" with the square sub UI on is forced to
        // the undefined variant even when the trigger is known.
        var isThreePackage = TriggerManager.isKnownTrigger(trigger)
        if (trigger == "TRIGGER_AT_HOME" && AppPreferences.getInstance().isSubSquareUi()) {
            isThreePackage = false
        }
        // The trigger source is stored before the screen is chosen, on every branch, even if the
        // caller never starts the returned intent.
        AppPreferences.getInstance().setTriggerSubscriptionSource(trigger)
        val convertTime = AppPreferences.getInstance().getConvertTime()
        // The third branch depends on convertTime: 1 or 2 opens the convert screen; 3 opens either
        // the sale screen or the convert screen, depending on SaleCountdownTimer.isEnabled; any
        // other value opens the convert screen. Reaching the convert screen from 3 or below stores
        // 4, so 0 or 3 become 4 while 7 stays 7.
        val intent = when {
            convertTime == 1 || convertTime == 2 ->
                createConvertIntent(fromActivity, isThreePackage).apply {
                    putExtra("KEY_POSITION_TRIGGER", trigger)
                }
            convertTime == 3 ->
                if (!SaleCountdownTimer.isEnabled()) {
                    createSaleIntent(fromActivity).apply {
                        putExtra("KEY_POSITION_TRIGGER", trigger)
                    }
                } else {
                    if (convertTime < 4) {
                        AppPreferences.getInstance().setConvertTime(4)
                    }
                    createConvertIntent(fromActivity, isThreePackage).apply {
                        putExtra("KEY_POSITION_TRIGGER", trigger)
                    }
                }
            else -> {
                if (convertTime < 4) {
                    AppPreferences.getInstance().setConvertTime(4)
                }
                createConvertIntent(fromActivity, isThreePackage).apply {
                    putExtra("KEY_POSITION_TRIGGER", trigger)
                }
            }
        }
        // data is merged after KEY_POSITION_TRIGGER has been set, so a key of that name in data
        // overrides the trigger.
        intent.putExtras(data)
        return intent
    }
    
    /**
     * Create subscription intent carrying the trigger
     */
    fun createSubscriptionIntent(activity: Activity, trigger: String): Intent {
        // Only triggerFrom is set here; the analytics setup and preference writes happen in
        // createSubscriptionFlowIntent, not in this method.
        return Intent(activity, SubscriptionActivity::class.java).apply {
            putExtra("triggerFrom", trigger)
        }
    }
    
    /**
     * Create convert intent, three-package or undefined variant
     */
    private fun createConvertIntent(activity: Context, isThreePackage: Boolean = true): Intent {
        // The default true picks the three-package screen; createPositionTriggerIntent relies on
        // that default, while createConvertFlowIntent passes its computed flag.
        return if (isThreePackage) {
            Intent(activity, UsSubscriptionConvertThreePackageActivity::class.java)
        } else {
            Intent(activity, UsSubscriptionConvertUndefinedActivity::class.java)
        }
    }
    
    /**
     * Create the sale subscription intent carrying the trigger
     */
    fun openSaleSubscription(activity: Activity, trigger: String): Intent {
        // This only builds and returns the intent; starting it is left to the caller.
        return createSaleIntent(activity).apply {
            putExtra("KEY_POSITION_TRIGGER", trigger)
        }
    }

    /**
     * Create convert sale intent
     */
    private fun createSaleIntent(activity: Context): Intent {
        return Intent(activity, UsSubscriptionConvertSaleActivity::class.java)
    }
    
    /**
     * Create position trigger intent for Indian users
     */
    fun createPositionTriggerIntent(activity: Activity, trigger: String, data: Bundle = bundleOf()): Intent {
        AppPreferences.getInstance().setTriggerSubscriptionSource(trigger)
        val convertTime = AppPreferences.getInstance().getConvertTime()
        // Compared with createConvertFlowIntent, values 1 and 2 open SubConvert1Activity, and the
        // convert screen here is the three-package variant because no flag is passed. Example: a
        // stored convert time of 0 is raised to 4, and the result is the three-package intent with
        // KEY_POSITION_TRIGGER set to the trigger.
        val intent = when (convertTime) {
            1, 2 -> {
                Intent(activity, SubConvert1Activity::class.java).apply {
                    putExtra("KEY_POSITION_TRIGGER", trigger)
                }
            }
            3 -> {
                if (!SaleCountdownTimer.isEnabled()) {
                    createSaleIntent(activity).apply {
                        putExtra("KEY_POSITION_TRIGGER", trigger)
                    }
                } else {
                    if (convertTime < 4) {
                        AppPreferences.getInstance().setConvertTime(4)
                    }
                    createConvertIntent(activity).apply {
                        putExtra("KEY_POSITION_TRIGGER", trigger)
                    }
                }
            }
            else -> {
                if (convertTime < 4) {
                    AppPreferences.getInstance().setConvertTime(4)
                }
                createConvertIntent(activity).apply {
                    putExtra("KEY_POSITION_TRIGGER", trigger)
                }
            }
        }
        // data is applied last; when this is reached through createSubscriptionFlowIntent, the
        // same data is merged again afterwards and rewrites the same keys.
        return intent.apply {
            putExtras(data)
        }
    }
    
    /**
     * Create US subscription onboard intent
     */
    fun createUsSubOnboardIntent(
        fromActivity: Activity,
        trigger: String,
        data: Bundle
    ): Intent {
        // The trigger is carried as "triggerFrom", and data is merged after it, so a key of that
        // name in data takes its place.
        configureAnalytics(fromActivity)
        return Intent(fromActivity, UsSubOnboardActivity::class.java).apply {
            putExtra("triggerFrom", trigger)
            putExtras(data)
        }
    }
    
    // ============================ GENERATION NAVIGATION ============================
    
    /**
     * Navigate to generate result screen with appropriate flow
     */
    fun openGenerateResult(
        fromActivity: Activity,
        extraData: Bundle = bundleOf(),
        finishCurrent: Boolean = false,
        isLockStyle: Boolean = false,
        isLockStyleResult: Boolean = false
    ) {
        // Example for the US region: isLockStyle with isPremiumStyleNew opens the premium result,
        // or UsGenerateResultActivity when isLockStyleResult is set; isLockStyle with that flag
        // off but isResultFlowNew on opens UsResultActivity. Outside the US, both lock flags are
        // ignored.
        val intent = if (AppPreferences.getInstance().isUsRegion) {
            when {
                isLockStyle && AppPreferences.getInstance().isPremiumStyleNew -> {
                    if (isLockStyleResult) {
                        Intent(fromActivity, UsGenerateResultActivity::class.java)
                    } else {
                        Intent(fromActivity, UsGeneratePremiumResultActivity::class.java)
                    }
                }
                AppPreferences.getInstance().isResultFlowNew -> {
                    if (isLockStyleResult) {
                        Intent(fromActivity, UsGenerateResultActivity::class.java)
                    } else {
                        Intent(fromActivity, UsResultActivity::class.java)
                    }
                }
                else -> {
                    // This writes into the caller's Bundle before merging, so the caller's
                    // extraData object also holds style_locked afterwards. The value is true only
                    // for a locked style when the user is not premium, and only this branch sets
                    // the key.
                    extraData.putBoolean("style_locked", isLockStyle && !PremiumManager.getInstance().isPremium())
                    Intent(fromActivity, UsGenerateResultActivity::class.java)
                }
            }
        } else {
            Intent(fromActivity, INGenerateResultActivity::class.java)
        }
        intent.putExtras(extraData)
        fromActivity.startActivity(intent)
        if (finishCurrent) fromActivity.finish()
    }
    
    /**
     * Create generate loading screen intent
     */
    fun createGenerateLoadingIntent(
        fromActivity: Activity,
        extraData: Bundle = bundleOf()
    ): Intent {
        // No analytics setup happens here; the intent is returned for the caller to start, and
        // extraData is merged as given.
        val intent = if (AppPreferences.getInstance().isUsRegion) {
            Intent(fromActivity, UsGenerateLoadingActivity::class.java)
        } else {
            Intent(fromActivity, INGenerateLoadingActivity::class.java)
        }
        intent.putExtras(extraData)
        return intent
    }
    
    /**
     * Navigate to video unavailable screen
     */
    fun openVideoUnavailable(
        fromActivity: Activity,
        ratio: String,
        finishCurrent: Boolean
    ) {
        // The result path is read from PhotoManager at call time, so it has to be set before this
        // is called; ratio travels as "ratio_size".
        val intent = Intent(fromActivity, InResultVideoUnavailableActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "AI_PATH_EXTRA" to PhotoManager.getInstance().resultPath,
                    "ratio_size" to ratio
                )
            )
        }
        fromActivity.startActivity(intent)
        if (finishCurrent) fromActivity.finish()
    }
    
    // ============================ SAVE/SHARE NAVIGATION ============================
    
    /**
     * Navigate to save success screen
     */
    fun openSaveSuccess(
        fromActivity: Activity,
        uri: Uri?,
        finishCurrent: Boolean = true,
        isPhotoResult: Boolean = true,
        templateName: String? = ""
    ) {
        val intent = if (AppPreferences.getInstance().isUsRegion) {
            Intent(fromActivity, SaveSuccessfullyActivity::class.java)
        } else {
            Intent(fromActivity, INSaveSuccessfullyActivity::class.java)
        }
        intent.putExtras(
            bundleOf(
                "intent_key_uri" to uri.toString(),
                "IS_PHOTO_RESULT" to isPhotoResult,
                "template_name" to templateName
            )
        )
        fromActivity.startActivity(intent)
        if (finishCurrent) fromActivity.finish()
    }
    
    // ============================ SPECIALIZED NAVIGATION ============================
    
    /**
     * Navigate to AI generator selection for a style opened from a notification
     */
    fun openAiGeneratorFromNotification(
        fromActivity: Activity,
        notifyStyleId: String
    ) {
        configureAnalytics(fromActivity)
        // The editor screen is set to SPLASH before the selection intent is built.
        PhotoManager.getInstance().screen = EditorScreen.SPLASH
        val intent = createAiGeneratorSelectionIntent(fromActivity)
        intent.putExtra("KEY_STYLE_ID", notifyStyleId)
        // setFlags replaces any existing flags; CLEAR_TASK removes the caller along with the rest
        // of the task, which is why no finish call follows.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        fromActivity.startActivity(intent)
    }
    
    /**
     * Navigate to remove object flow
     */
    fun openRemoveObject(activity: Activity) {
        // The intro is shown while the intro preference is false; otherwise the selection screen
        // opens in remove-object mode.
        if (!AppPreferences.getInstance().isShowRemoveObjIntro) {
            // The intro opens with finishCurrent false, so the caller stays on the back stack.
            openRemoveObjectIntro(activity, false)
        } else {
            // The shared editor screen is set to REMOVE_OBJ before the selection screen starts,
            // and the caller is not finished.
            PhotoManager.getInstance().screen = EditorScreen.REMOVE_OBJ
            activity.startActivity(createAiGeneratorSelectionIntent(activity))
        }
    }
    
    /**
     * Navigate to remove object intro
     */
    private fun openRemoveObjectIntro(
        activity: Activity,
        finishCurrent: Boolean = false
    ) {
        // The remove-object type string goes to AiToolsIntroActivity.start; openEnhanceTools uses
        // the same starter with "TYPE_ENHANCE".
        AiToolsIntroActivity.start(activity, "TYPE_REMOVE_OBJECT")
        if (finishCurrent) {
            activity.finish()
        }
    }
    
    /**
     * Show the "lose it" interstitial as an offer closes, then open home once it closes or fails to
     * show. forceShow is the caller's wish to show it whatever the frequency; no cap is kept here.
     */
    fun openInterstitial(activity: Activity, forceShow: Boolean) {
        // A purchased user skips loading the ad and goes home with openHome's defaults, which
        // clear the task.
        if (PremiumManager.getInstance().isPurchased()) {
            openHome(activity)
            return
        }
        val ads = AdConfigManager.getInstance()
        // The result of loadAd for the inter_lose_it unit is passed straight to showAd; for a user
        // who has not purchased, the callback's onNextAction is the only route to home.
        ads.showAd(activity, ads.loadAd(activity, BuildConfig.inter_lose_it), object : AdCallback() {
            override fun onNextAction() = openHome(activity)
        })
    }

    /**
     * Navigate to enhance tools
     */
    fun openEnhanceTools(
        activity: Activity,
        finishCurrent: Boolean = false
    ) {
        AiToolsIntroActivity.start(activity, "TYPE_ENHANCE")
        if (finishCurrent) {
            activity.finish()
        }
    }

    /**
     * Starts EnhancePreviewActivity through its own start helper with the path, which may be null,
     * then finishes the caller when asked.
     */
    fun openEnhancePreview(
        activity: Activity,
        path: String?,
        finishCurrent: Boolean
    ) {
        EnhancePreviewActivity.start(activity, path)
        if (finishCurrent) {
            activity.finish()
        }
    }
    
    /**
     * Navigate to expand flow
     */
    fun openExpand(
        activity: Activity,
        path: String?,
        finishCurrent: Boolean
    ) {
        // The path, which may be null, goes under "OUT_PAINT_PATH_IMAGE_KEY", and the activity is
        // started inside apply before the optional finish.
        Intent(activity, ExpandActivity::class.java).apply {
            putExtra("OUT_PAINT_PATH_IMAGE_KEY", path)
            activity.startActivity(this)
        }
        if (finishCurrent) {
            activity.finish()
        }
    }
    
    /**
     * Navigate to fashion picker photo
     */
    fun openFashionPicker(
        fromActivity: Activity,
        shouldShowSub: Boolean,
        isFromBannerTrendingStyle: Boolean
    ) {
        // Both flags travel as top-level boolean extras; the picker is stacked on the caller,
        // which is not finished.
        val intent = Intent(fromActivity, UsFashionPickerPhotoActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "should_show_sub" to shouldShowSub,
                    "IS_BANNER_STYLE" to isFromBannerTrendingStyle
                )
            )
        }
        fromActivity.startActivity(intent)
    }

    /**
     * Create fashion loading screen intent
     */
    fun createFashionLoadingIntent(
        fromActivity: Activity,
        extraData: Bundle
    ): Intent {
        // This only builds the intent; extraData has no default and is merged as given.
        val intent = Intent(fromActivity, UsFashionGenerateLoadingActivity::class.java)
        intent.putExtras(extraData)
        return intent
    }
    
    /**
     * Navigate to fashion result screen
     */
    fun openFashionResult(
        fromActivity: Activity,
        generatedStyle: FashionStyleResult
    ) {
        val intent = Intent(fromActivity, UsFashionResultActivity::class.java)
        // This putExtra overload compiles only if FashionStyleResult is Parcelable or
        // Serializable; the caller is finished on every call, so back does not return to it.
        intent.putExtra("KEY_FIRST_GENERATED_STYLE", generatedStyle)
        fromActivity.startActivity(intent)
        fromActivity.finish()
    }
    
    /**
     * Navigate to fashion save success screen
     */
    fun openFashionSaveSuccess(
        fromActivity: Activity,
        extraData: Bundle = bundleOf(),
        finishCurrent: Boolean = false
    ) {
        // extraData is merged unchanged, and the caller is finished only when finishCurrent is
        // true.
        val intent = Intent(fromActivity, AiFashionSaveSuccessActivity::class.java)
        intent.putExtras(extraData)
        fromActivity.startActivity(intent)
        if (finishCurrent) {
            fromActivity.finish()
        }
    }

    
    /**
     * Navigate to photo generation screen
     */
    fun openGeneratePhoto(
        fromActivity: Activity,
        uri: Uri,
        cropImageOptions: CropImageOptions,
        styleId: String?,
        regenerateWithOtherStyle: Boolean
    ) {
        val intent = if (AppPreferences.getInstance().isUsRegion) {
            Intent(fromActivity, UsGeneratePhotoActivity::class.java)
        } else {
            Intent(fromActivity, INGeneratePhotoActivity::class.java)
        }
        // The crop source, crop options and style id are nested in one Bundle under
        // "CROP_IMAGE_EXTRA_BUNDLE", while REGENERATE_WITH_OTHER_STYLE sits at the top level, so
        // the target reads from two levels; a null styleId is stored as null.
        val bundle = Bundle().apply {
            putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
            putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
            putString("KEY_STYLE_ID", styleId)
        }
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        intent.putExtras(
            bundleOf(
                "REGENERATE_WITH_OTHER_STYLE" to regenerateWithOtherStyle
            )
        )
        fromActivity.startActivity(intent)
    }
    
    // ============================ UTILITY NAVIGATION ============================
    
    /**
     * Navigate to preview screen
     */
    fun openInPreview(fromActivity: Activity) {
        // This opens the India preview screen with no region check and no extras, and it leaves
        // the caller running.
        fromActivity.startActivity(Intent(fromActivity, INPreviewAlleDorActivity::class.java))
    }
    
    /**
     * Open an activity of the app by class name, passing the current photo and result paths
     */
    fun openExternalEditor(
        fromActivity: Activity,
        className: String,
        ratio: String,
        data: Bundle
    ) {
        try {
            // The class is looked up by name in the app's own package id; if no such activity
            // exists, startActivity throws ActivityNotFoundException, the catch below prints it,
            // and the caller stays where it is.
            val intent = Intent().setClassName("com.artimind.alledor.artgenerator.artavatar", className)
            intent.putExtra("RATIO_VIDEO_EXTRA", ratio)
            val photoManager = PhotoManager.getInstance()
            // The paths are read from PhotoManager at call time; a null photo or styleModel gives
            // a null extra, and data is merged last, so it can override any of these keys.
            intent.putExtra("ORIGIN_PATH_EXTRA", photoManager.photo?.picturePath)
            intent.putExtra("AI_PATH_EXTRA", photoManager.resultPath)
            intent.putExtra("ORIGIN_CROPPED_PATH_EXTRA", photoManager.imagePath)
            intent.putExtra("STYLE_NAME_EXTRA", photoManager.styleModel?.name)
            intent.putExtras(data)
            fromActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Create AI generator selection intent
     */
    fun createAiGeneratorSelectionIntent(fromActivity: Activity): Intent {
        // The notification and remove-object paths use this; their callers set the editor screen
        // mode through PhotoManager before calling it.
        return if (AppPreferences.getInstance().isUsRegion) {
            Intent(fromActivity, AIGeneratorSelectionActivity::class.java)
        } else {
            Intent(fromActivity, INAIGeneratorSelectionActivity::class.java)
        }
    }
    
    /**
     * Create text to image save successfully screen intent
     */
    fun createTextToImageSaveIntent(
        activity: Activity,
        resultUri: String,
        prompt: String
    ): Intent {
        // resultUri is passed as a string under "intent_key_uri", the same key openSaveSuccess
        // uses for its Uri text.
        return Intent(activity, SaveSuccessTextToImageActivity::class.java).apply {
            putExtras(bundleOf(
                "intent_key_uri" to resultUri,
                "KEY_POSITIVE_PROMPT" to prompt
            ))
        }
    }
}
