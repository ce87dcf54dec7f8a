package com.elrino.artimindchatbox

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The program's application, named in the manifest. Callers reach it through the companion:
 * the instance, the application scope and the app-wide states that screens observe.
 */
class App : Application() {

    private var prefs: AppPreferences? = null

    fun getPrefs(): AppPreferences? = prefs

    fun setPrefs(prefs: AppPreferences) {
        this.prefs = prefs
    }

    /**
     * The splash marks its own start here; the flag lives as long as the process.
     */
    class AppState {
        var isSplashOpened = false
            private set

        fun setSplashOpened(opened: Boolean) {
            isSplashOpened = opened
        }
    }

    /**
     * Whether the splash is still on screen.
     */
    class SplashState {
        val showing = MutableLiveData(true)

        fun update(isShowing: Boolean) {
            showing.postValue(isShowing)
        }
    }

    private val appState = AppState()
    private val splashState = SplashState()
    private val loadingState = MutableLiveData(false)
    private val purchaseState = MutableLiveData(false)
    private val adSplashClose = MutableLiveData(false)
    private val appStatus = MutableLiveData(false)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        /**
         * Assigned at the start of onCreate. Reading it before Application.onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var shared: App

        @JvmStatic
        fun getInstance(): App = shared

        @JvmStatic
        fun getContext(): Context = shared.applicationContext

        @JvmStatic
        fun getAppContext(): Context? = if (::shared.isInitialized) shared.applicationContext else null

        /**
         * Work launched here outlives every screen and view model; a failed child does not cancel
         * the others.
         */
        @JvmStatic
        fun applicationScope(): CoroutineScope = shared.scope

        @JvmStatic
        fun appState(): AppState = shared.appState

        @JvmStatic
        fun splashState(): SplashState = shared.splashState

        @JvmStatic
        fun loadingState(): LiveData<Boolean> = shared.loadingState

        @JvmStatic
        fun purchaseState(): MutableLiveData<Boolean> = shared.purchaseState

        @JvmStatic
        fun isAdSplashClose(): MutableLiveData<Boolean> = shared.adSplashClose

        @JvmStatic
        fun getAppStatus(): MutableLiveData<Boolean> = shared.appStatus
    }

    override fun onCreate() {
        super.onCreate()
        shared = this
        AppPreferences.init(this)
    }
}
