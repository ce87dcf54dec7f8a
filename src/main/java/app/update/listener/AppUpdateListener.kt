package app.update.listener

import com.google.android.play.core.appupdate.AppUpdateInfo

/** The answer of Play's in-app update check. */
interface AppUpdateListener {
    fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo)

    fun onUpdateNotAvailable(appUpdateInfo: AppUpdateInfo)
}
