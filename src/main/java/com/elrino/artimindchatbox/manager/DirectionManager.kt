/*
 * Fills the shared AIGeneratorConfiguration singleton from build settings, fixed branding values
 * and stored preferences, then starts HomeActivity as a fresh task. openUIPickStyle always runs
 * setupConfig first, so each launch reads the current preference values rather than ones captured
 * earlier. The preferences come from BasePrefers.prefsInstance, so BasePrefers.initPrefs must
 * already have run, or setupConfig throws IllegalStateException.
 */
package com.elrino.artimindchatbox.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.BuildConfig
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.language.enum_.LanguageKeys
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.main.coreai.AIGeneratorConfiguration

class DirectionManager {

    companion object {
        val shared  = DirectionManager()
    }

    private fun setupConfig(fromActivity: Activity) {

        AIGeneratorConfiguration.shared.apply {
            setContext(App.shared as Context)
            setMode(BuildConfig.build_debug)

            appName = "Artimind"

            setStateRestartApp(false)
            setStateHideSystemNavigationBar(true)

            navTitle = "Artimind"

            // The generate icon and the watch-ads action read the same flag in opposite senses, so
            // exactly one of them is enabled.
            setStateGenerateShowIcon(!BasePrefers.prefsInstance.isShowRewardCreate())
            setGenerateActionIcon(R.drawable.ic_watch_ad)
            setShowGenerateActionWatchAds(BasePrefers.prefsInstance.isShowRewardCreate())

            setDeleteUploadImageColor(R.color.color_B44AF0)
            setGenerateActionColor(R.color.color_B44AF0)
            setGenerateActionTitleColor(R.color.color_010101)
            setPickImageActionColor(R.color.color_B44AF0)
            setCreateMoreActionColor(R.color.color_B44AF0)

            setSelectionIconPhotoUnselect(R.drawable.ic_photo_ai_unselect)

            setSelectionIconPhotoSelected(R.drawable.ic_photo_ai_selected)

            // The locale comes from the stored app language code and falls back to "en" when
            // nothing has been saved.
            locale =  SharedPrefsApi(fromActivity as Context).getString(LanguageKeys.LanguageAppCode.name, "en")

            exitRatingImpressions = BasePrefers.prefsInstance.getExitRatingImpressions()

            saveRatingImpressions = BasePrefers.prefsInstance.getSaveRatingImpressions()
        }

    }

    fun openUIPickStyle(fromActivity: Activity) {
        setupConfig(fromActivity)
        val intent = Intent(fromActivity as Context, HomeActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task before
        // HomeActivity starts, so back navigation cannot return to the caller.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fromActivity.startActivity(intent)
    }

}
