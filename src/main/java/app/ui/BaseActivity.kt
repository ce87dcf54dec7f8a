/*
 * Base activity that inflates a DataBinding layout, runs fixed setup hooks and controls system-bar
 * visibility. onCreate calls initBinding, initViews, initListeners and initData in that order,
 * then applies bar flags once through applyImmersiveMode. applyWindowInsets runs again on each
 * window focus change; it hides the system bars on API 30+ and sets legacy immersive flags below
 * that. attachBaseContext rebuilds the base context with the locale from localeLanguage before
 * onCreate runs.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Assigned in initBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T

    /**
     * Layout that the default initBinding inflates; each subclass must supply it.
     */
    protected abstract val layoutResId: Int

    /**
     * Read in attachBaseContext, which runs before onCreate, so its value cannot come from
     * anything set up in onCreate.
     */
    protected open val localeLanguage: String = "en"

    /**
     * Inflates [layoutResId] with DataBinding and stores the result in [binding].
     */
    protected open fun initBinding() {
        binding = DataBindingUtil.setContentView(this, layoutResId)
    }

    protected open fun initViews() {}

    protected open fun initData() {}

    protected open fun initListeners() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is created first so initViews, initListeners and initData can use it; listeners
        // are attached before initData runs.
        initBinding()
        initViews()
        initListeners()
        initData()
        // Runs after setContentView has installed the content, since the flags act on
        // window.decorView.
        applyImmersiveMode()
    }

    /**
     * hasFocus is not checked, so bar handling is reapplied both when the window gains focus and
     * when it loses it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        applyWindowInsets(window)
    }

    /**
     * Applies the appropriate window insets handling based on the Android version.
     */
    private fun applyWindowInsets(window: Window) {
        // API 30 (R) is the split point where WindowInsetsController replaces systemUiVisibility
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // --- API 30+ (Android 11) ---
            window?.let { window ->
                val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
                // The controller is null when the decor view is not attached to a window; on API
                // 30+ nothing is changed then.
                if (windowInsetsController != null) {
                    // Use the 'hide' method to hide system bars and handle them programmatically.
                    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

                    if (window.decorView.rootWindowInsets != null){
                        window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
                    }
                    // Keep the app content inside the system window insets.
                    window.setDecorFitsSystemWindows(true)
                }
            }

        } else {
            // --- Legacy API < 30 ---
            // Use the older approach for immersive mode.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }
    }

    /**
     * Read once in onCreate. When true, hideSystemBars hides only the navigation bar on API 30+;
     * when false, the full legacy fullscreen flag set is used.
     */
    protected open var isImmersiveMode: Boolean = false

    private fun applyImmersiveMode() {
        if (isImmersiveMode) {
            hideSystemBars()
        } else {
            // Lays content out behind the status and navigation bars and hides both; sticky
            // immersive makes swiped-in bars hide again on their own.
            val flags = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
            window.decorView.systemUiVisibility = flags
            val decorView = window.decorView
            // Re-apply the flags whenever the system UI becomes visible (e.g. user swipes from top)
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                    // A visibility with the FULLSCREEN bit cleared means the status bar is showing
                    // again, so the flags are restored; a value that still has that bit set
                    // changes nothing.
                    decorView.systemUiVisibility = flags
                }
            }
        }
    }

    /**
     * On API 30+ it hides only the navigation bars and lets a swipe show them briefly; below 30 it
     * hides both the navigation and status bars.
     */
    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController!!.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Legacy approach for API < 30
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }

        // WindowCompat's controller works on every API level, so the status-bar appearance is set
        // in both branches.
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)

        windowInsetsController.isAppearanceLightStatusBars = isLightBars
    }

    /**
     * When true, status-bar icons are drawn dark. It is read only in hideSystemBars, so it has no
     * effect unless isImmersiveMode is true.
     */
    protected open val isLightBars: Boolean = false


    override fun attachBaseContext(newBase: Context?) {
        // Also sets the JVM default locale, so code calling Locale.getDefault follows
        // localeLanguage across the process.
        val locale = Locale(localeLanguage)
        Locale.setDefault(locale)
        // The incoming configuration is copied so that only the locale differs in the context
        // passed to super.
        val config = Configuration(newBase?.resources?.getConfiguration())
        config.setLocale(locale)
        val context = newBase?.createConfigurationContext(config)
        super.attachBaseContext(context)
    }
}
