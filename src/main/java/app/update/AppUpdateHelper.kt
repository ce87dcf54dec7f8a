/*
 * Drives the Play Core in-app update API. checkForUpdate creates an update manager and reports
 * availability to a listener. startAppUpdate launches an immediate or flexible flow, and
 * resumeUpdateCheck finishes or relaunches an update already under way. The manager, install
 * listener and progress dialog are shared singleton state. The other entry points use the manager
 * stored by checkForUpdate and do nothing while it is null.
 */
package app.update

import app.update.listener.AppUpdateListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateHelper {
    private const val TAG = "AppUpdate"

    private var appUpdateManager: AppUpdateManager? = null
    private var installListener: InstallStateUpdatedListener? = null
    private var installDialog: InstallProgressDialog? = null

    @SuppressLint("LogNotTimber")
    fun checkForUpdate(activity: Activity, appUpdateListener: AppUpdateListener) {
        Log.i(TAG, "start checking update in app ")
        // Drops the listener from the old manager before that manager is replaced, so the old
        // manager stops calling back.
        unregisterInstallListener()
        appUpdateManager =
            AppUpdateManagerFactory.create(activity.applicationContext)
        val task: Task<AppUpdateInfo> = appUpdateManager!!.appUpdateInfo

        // Only a successful lookup reaches notifyUpdateInfo; a failed task calls neither listener
        // method.
        task.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            notifyUpdateInfo(appUpdateListener, appUpdateInfo)
        }
    }

    fun resumeUpdateCheck(activity: Activity, confirmUpdate: Boolean) {
        // With no earlier checkForUpdate the manager is null and nothing is requested.
        appUpdateManager?.appUpdateInfo?.apply {
            addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                resumeInProgressUpdate(
                    confirmUpdate, activity, appUpdateInfo
                )
            }
        }
    }


    fun startAppUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, isHighPriority: Boolean) {
        Log.i(TAG, "startAppUpdate: ")
        if (isHighPriority)
            startImmediateUpdate(activity, appUpdateInfo)
        else startFlexibleUpdate(activity, appUpdateInfo)
    }

    private fun notifyUpdateInfo(
        appUpdateListener: AppUpdateListener, appUpdateInfo: AppUpdateInfo
    ) {
        Log.i(
            TAG,
            "addOnSuccessListener: ${appUpdateInfo.updateAvailability()}"
        )
        // Other availability values, such as an update already in progress, call neither listener
        // method.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Example: with a stored version of 40, an available 41 stores 41 and sets the count
            // to 0; a later check that still sees 41 leaves the count as it is.
            val versionCode = appUpdateInfo.availableVersionCode()
            // A newer version resets the shown counter.
            if (versionCode > UpdateLimitStore.getLastVersionCode()) {
                UpdateLimitStore.setLastVersionCode(versionCode)
                UpdateLimitStore.setShownCount(0)
            }

            appUpdateListener.onUpdateAvailable(appUpdateInfo)
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            appUpdateListener.onUpdateNotAvailable(appUpdateInfo)
        }
    }

    private fun resumeInProgressUpdate(
        confirmUpdate: Boolean, activity: Activity, appUpdateInfo: AppUpdateInfo
    ) {
        // A flexible download that finished earlier is installed now through
        // completeFlexibleUpdate.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            Log.i(TAG, "checkForAppUpdate: InstallStatus.DOWNLOADED")
            completeFlexibleUpdate()
        }


        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            Log.i(TAG, "checkForAppUpdate: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
            // The same flag picks the flow type, so a relaunch here is always an immediate update.
            if (confirmUpdate) startAppUpdate(activity, appUpdateInfo, confirmUpdate)
        }

    }

    private fun startFlexibleUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            unregisterInstallListener()
            // The listener captures this activity for the progress dialog; any earlier listener is
            // removed first, so only one is registered.
            installListener = InstallStateUpdatedListener { installState: InstallState ->
                onInstallStateChanged(activity, installState)
            }


            appUpdateManager?.registerListener(installListener!!)
            // Request code 1000 is what InAppUpdateController.onUpdateResult checks for.
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1000
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "startFlexibleUpdate: ", e)
            unregisterInstallListener()
        }
    }

    private fun onInstallStateChanged(activity: Activity, installState: InstallState) {
        Log.i(TAG, "startFlexibleUpdate:  " + installState.installStatus())
        try {
            // The dialog is created on the first DOWNLOADING state and dismissed on any other
            // status.
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                if (installDialog == null) {
                    installDialog = InstallProgressDialog(activity)
                    installDialog?.show()
                }
            } else if (installDialog != null) {
                installDialog?.dismiss()
                installDialog = null
            }
        } catch (e: Exception) {
            Log.e(TAG, "startFlexibleUpdate: downloading", e)
            // Clearing the reference after a failed show or dismiss lets the next DOWNLOADING
            // state build a new dialog.
            installDialog = null
        }


        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                if (installDialog != null) {
                    installDialog?.dismiss()
                    installDialog = null
                }
            } catch (e: Exception) {
                Log.e(TAG, "startFlexibleUpdate: downloaded", e)
                installDialog = null
            }
            // Canceled or failed states only drop the listener; a later flexible start registers a
            // new one.
            completeFlexibleUpdate()
        } else if (installState.installStatus() == InstallStatus.CANCELED ||
            installState.installStatus() == InstallStatus.FAILED
        ) {
            unregisterInstallListener()
        }
    }

    private fun startImmediateUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1000
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "startImmediateUpdate: ", e)
        }
    }

    private fun completeFlexibleUpdate() {
        Log.i(TAG, "completeUpdateAndUnregister ")
        // Unregistering before completeUpdate stops later install states from reaching
        // onInstallStateChanged.
        unregisterInstallListener()
        appUpdateManager?.completeUpdate()
    }

    /**
     * It can be called repeatedly; with no listener it only leaves the field null.
     */
    private fun unregisterInstallListener() {
        installListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
        installListener = null
    }
}
