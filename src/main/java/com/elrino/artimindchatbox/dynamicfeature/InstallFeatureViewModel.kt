/*
 * Turns Play Feature Delivery install sessions for two on-demand modules into observable statuses,
 * and turns user selections into one-off UI events. Each status LiveData collects the split
 * install manager's progress flow, keeps only sessions naming its module and maps each session
 * status to a ModuleStatus, posting failures and flow errors to events. A selection opens the
 * activity when the module is installed. Otherwise it reads that module's latest status and asks
 * for confirmation only when the status holds a session waiting on the user.
 */
package com.elrino.artimindchatbox.dynamicfeature

import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestInstall
import com.google.android.play.core.ktx.requestProgressFlow
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.CANCELED
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.CANCELING
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.DOWNLOADED
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.DOWNLOADING
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.FAILED
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.INSTALLED
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.INSTALLING
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.PENDING
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.UNKNOWN
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Keep
class InstallFeatureViewModel constructor(private val manager: SplitInstallManager) : ViewModel() {

    companion object {
        const val TAG = "InstallFeatureViewModel"
        const val VIDEO_AI_MODULE = "aivideo"
        const val AI_AVATAR_MODULE = "aiAvatar"


        const val AI_AVATAR_PACKAGE = "AlexK"
        const val UPDATE_CONFIRMATION_REQ_CODE = 69
        const val INSTALL_CONFIRMATION_REQ_CODE = 96
        const val IN_VIDEO_AI_PACKAGE = "com.ixlaro.aivideo.ui.india.INVideoTemplateActivity"
        const val US_VIDEO_AI_PACKAGE = "com.ixlaro.aivideo.ui.us.UsVideoTemplateActivity"

    }

    /**
     * Observed by the UI for one-off actions; postValue lets it be set from the flow collector as
     * well as from coroutines.
     */
    val events = MutableLiveData<Event>()
    /**
     * asLiveData starts collecting only while observed, so the mapping's write to
     * isVideoFeatureReady cannot run before that property's initializer below.
     */
    val videoModuleStatus = getStatusLiveDataForModule(VIDEO_AI_MODULE)
    val aiAvatarModuleStatus = getStatusLiveDataForModule(AI_AVATAR_MODULE)

    /**
     * Read once at construction, then set to true by an INSTALLED update of the video module.
     */
    var isVideoFeatureReady = manager.installedModules.contains(VIDEO_AI_MODULE)

    // Maps split install session updates of the given module to a ModuleStatus.
    private fun getStatusLiveDataForModule(moduleName: String) =
        manager.requestProgressFlow().filter {
            // The progress flow reports sessions for every module, so a session covering both
            // modules updates both LiveData objects.
            it.moduleNames().contains(
                moduleName
            )
        }.map {
            when (it.status()) {
                UNKNOWN -> ModuleStatus.Unavailable.also { Log.v(TAG, "UNKNOWN") }
                PENDING -> ModuleStatus.Installing(0.0).also { Log.v(TAG, "PENDING") }
                DOWNLOADING -> {
                    Log.v(
                        TAG,
                        "DOWNLOADING ${it.bytesDownloaded().toDouble() / it.totalBytesToDownload().toDouble()}"
                    )
                    // The fraction goes from 0.0 to 1.0; for example, 2,500,000 of 10,000,000
                    // bytes gives Installing(0.25).
                    ModuleStatus.Installing(
                        it.bytesDownloaded().toDouble() / it.totalBytesToDownload().toDouble()
                    )
                }

                DOWNLOADED -> ModuleStatus.Installed.also { Log.v(TAG, "DOWNLOADED") }
                INSTALLING -> ModuleStatus.Installing(1.0).also { Log.v(TAG, "INSTALLING") }
                INSTALLED -> ModuleStatus.Installed.also {
                    Log.v(TAG, "INSTALLED")
                    // Only the video module has a ready flag; avatar installs change status alone.
                    if (moduleName == VIDEO_AI_MODULE) isVideoFeatureReady = true
                }

                FAILED -> {
                    Log.v(TAG, "FAILED")
                    // The event carries the whole failed session state, while the status itself
                    // falls back to Available.
                    events.postValue(Event.InstallFailed(it))
                    ModuleStatus.Available
                }

                CANCELED -> ModuleStatus.Available
                // Keeps the session state so a later selection can pass it on in
                // ConfirmationRequired.
                REQUIRES_USER_CONFIRMATION -> ModuleStatus.SessionState(it).also {
                    Log.v(TAG, "REQUIRES_USER_CONFIRMATION")
                }

                CANCELING -> ModuleStatus.Installing(0.0)
                else -> ModuleStatus.Unavailable
            }
        }.catch {
            // Any exception from the upstream flow ends up here: a generic message is posted and
            // the status becomes Unavailable, after which that upstream stops.
            events.postValue(Event.Error("Network Error"))
            emit(ModuleStatus.Unavailable)
        }.asLiveData()


    /**
     * Posts OpenActivity when the module is installed; otherwise it may post ConfirmationRequired,
     * or nothing.
     */
    private fun openActivityInOnDemandModule(moduleName: String, activityName: String) {
        if (manager.installedModules.contains(moduleName)) {
            viewModelScope.launch {
                Log.v(TAG, "open $activityName")
                events.postValue(Event.OpenActivity(activityName))
            }
        } else {
            // An unknown module name throws. The value is null if the LiveData has never been
            // observed, and then nothing is posted.
            val status = when (moduleName) {
                VIDEO_AI_MODULE -> videoModuleStatus
                AI_AVATAR_MODULE -> aiAvatarModuleStatus
                else -> throw IllegalArgumentException("Error")
            }.value
            // Installing, Available, Unavailable, Installed or null statuses post nothing here.
            if (status is ModuleStatus.SessionState) {
                viewModelScope.launch {
                    events.postValue(Event.ConfirmationRequired(status.state))
                }
            }
        }
    }

    private fun requestModuleInstallation(moduleName: String) {
        viewModelScope.launch {
            try {
                manager.requestInstall(listOf(moduleName))
            } catch (e: SplitInstallException) {
                events.postValue(Event.Error(e.message.toString()))
            }
        }
    }

    fun invokeAiAvatarSelection() {
        openActivityInOnDemandModule(AI_AVATAR_MODULE, AI_AVATAR_PACKAGE)
    }

    /**
     * Both video selections check the same module and differ only in the activity name they post.
     */
    fun invokeINVideoSelection() {
        openActivityInOnDemandModule(VIDEO_AI_MODULE, IN_VIDEO_AI_PACKAGE)
    }

    fun invokeUSVideoSelection() {
        openActivityInOnDemandModule(VIDEO_AI_MODULE, US_VIDEO_AI_PACKAGE)
    }

}
