/*
 * Decides whether to show an in-app update prompt, following an update style string. With the
 * style off it reports no prompt. The optional style asks AppUpdateHelper about availability and
 * prompts up to showLimit times per version. The force style prompts whenever an update is
 * available. getInstance keeps one controller, which holds a weak reference to the activity from
 * the latest checkUpdate. setUpdateStyle should come before checkUpdate, since the style starts
 * off.
 */
package app.update

import app.update.listener.AppUpdateListener
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import java.lang.ref.WeakReference

class InAppUpdateController:Application.ActivityLifecycleCallbacks {
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Only setUpdateStyle changes it; a value other than the three handled in checkUpdate makes
     * checkUpdate do nothing.
     */
    var updateStyle:String = "off_pop_up_update"
        private set
    /**
     * Compared with >= against the stored count, so 1 allows one optional prompt per version.
     */
    private var showLimit = 1
    /**
     * Set once an optional prompt launches, which blocks further prompts until setUpdateStyle
     * resets it.
     */
    private var updateShown = false
    /**
     * When true, showOptionalUpdate returns without calling the callback; the force path does not
     * read it.
     */
    var updateDisabled = false
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared for any destroyed activity, not only the stored one, so later prompts wait for
        // the next checkUpdate.
        activityRef = null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: InAppUpdateController? = null
        /**
         * The first call also initialises UpdateLimitStore and AnalyticsTracker; later calls
         * return the stored instance and ignore the context.
         */
        fun getInstance(context: Context):InAppUpdateController = instance?: InAppUpdateController().apply {
            instance = this
            UpdateLimitStore.init(context)
            AnalyticsTracker.init(context)
        }
        private fun confirmForceUpdate(
            inAppUpdateController: InAppUpdateController,
            appUpdateInfo: AppUpdateInfo,
            onConfirmUpdate: (Boolean) -> Unit
        ) {
            inAppUpdateController.showForceUpdate(appUpdateInfo, onConfirmUpdate)
        }

        private fun confirmOptionalUpdate(
            inAppUpdateController: InAppUpdateController,
            appUpdateInfo: AppUpdateInfo,
            onConfirmUpdate: (Boolean) -> Unit
        ) {
            inAppUpdateController.showOptionalUpdate(appUpdateInfo, onConfirmUpdate)
        }

    }

    private fun showForceUpdate(
        appUpdateInfo: AppUpdateInfo,
        onConfirmUpdate: (Boolean) -> Unit
    ) {
        activityRef?.get()?.let { currentActive ->
            try {
                // Only a visible window gets the flow; otherwise the callback is not called at
                // all.
                if (currentActive.window.decorView.isShown) {
                    onConfirmUpdate(true)
                    AppUpdateHelper.startAppUpdate(
                        currentActive, appUpdateInfo, true
                    )
                }
            } catch (e: Exception) {
                Log.e("AppUpdateManager", "onConfirmUpdate: ", e)

            }
        }

    }

    private fun showOptionalUpdate(
        appUpdateInfo: AppUpdateInfo,
        onConfirmUpdate: (Boolean) -> Unit
    ) {
        if (updateDisabled) return
        if (updateShown) return
        // The optional update prompt is shown at most showLimit times per version.
        if (UpdateLimitStore.getShownCount() >= showLimit) {
            // Over the limit it reports false and leaves the stored count unchanged.
            onConfirmUpdate(false)
        } else {
            if (updateShown) return
            activityRef?.get()?.let { currentActive ->
                try {
                    if (currentActive.window.decorView.isShown) {
                        // Marked before launching, so a second availability result in the same
                        // session cannot prompt again.
                        updateShown = true
                        onConfirmUpdate(true)
                        val versionCode = appUpdateInfo.availableVersionCode()
                        AnalyticsTracker.logUpdateShown(versionCode)
                        // Example: with showLimit 2 and a stored count of 1, this raises it to 2,
                        // and later checks report false until a newer version resets the count.
                        UpdateLimitStore.setShownCount(UpdateLimitStore.getShownCount() + 1)
                        AppUpdateHelper.startAppUpdate(
                            currentActive, appUpdateInfo, false
                        )

                    }
                } catch (e: Exception) {
                    Log.e("AppUpdateManager", "onConfirmUpdate: ", e)

                }
            }
        }
    }

    fun startUpdateCheck(activity: Activity) {
        // Only the force style relaunches a pending developer-triggered update; any style still
        // completes a downloaded flexible update.
        AppUpdateHelper.resumeUpdateCheck(activity, updateStyle == "force_update")
    }

    fun checkUpdate(activity: Activity, onShowInAppUpdate: (Boolean) -> Unit) {
        Log.e("AppUpdateManager", "checkUpdateApp: $updateStyle ")
        // Stored before branching so the prompt helpers and onUpdateResult can reach this activity
        // later.
        activityRef = WeakReference(activity)
        when (updateStyle) {
            "off_pop_up_update" -> {
                onShowInAppUpdate(false)
            }

            "optional_update" -> {
                AppUpdateHelper.checkForUpdate(activity, object : AppUpdateListener {
                    override fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
                        confirmOptionalUpdate(this@InAppUpdateController, appUpdateInfo, onShowInAppUpdate)
                    }

                    override fun onUpdateNotAvailable(appUpdateInfo: AppUpdateInfo) {
                        onShowInAppUpdate(false)
                    }
                })
            }

            "force_update" -> {
                AppUpdateHelper.checkForUpdate(activity, object : AppUpdateListener {
                    override fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
                        confirmForceUpdate(
                            this@InAppUpdateController,
                            appUpdateInfo,
                            onShowInAppUpdate
                        )
                    }


                    override fun onUpdateNotAvailable(appUpdateInfo: AppUpdateInfo) {
                        onShowInAppUpdate(false)
                    }
                })
            }
        }
    }

    fun onUpdateResult(
        requestCode: Int,
        resultCode: Int,
        onShowInAppUpdate: (Boolean) -> Unit
    ) {
        // This matches the request code AppUpdateHelper passes to startUpdateFlowForResult.
        if (requestCode == 1000) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("AppUpdateManager", "Update flow failed! Result code: $resultCode")
                // A declined or failed force update runs the check again with the stored activity,
                // so the force prompt is offered again.
                if (updateStyle == "force_update") {
                    activityRef?.get()?.let { currentActive ->
                        checkUpdate(currentActive, onShowInAppUpdate)
                    }
                }
            }
        }
    }

    fun setUpdateStyle(style: String, limit: Int) {
        updateStyle = style
        showLimit = limit
        // Clearing updateShown lets the new configuration prompt once more in this process.
        updateShown = false
    }
}
