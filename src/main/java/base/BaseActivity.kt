/*
 * Base of data-bound screens. It localizes the context before attach, then in onCreate sets the
 * locale, enables edge-to-edge, binds the layout and runs the init hooks before hiding the
 * navigation bar. The language is the stored LanguageAppCode, falling back to the first system
 * locale's language in attachBaseContext and to en in onCreate. immersiveMode chooses how to hide
 * the bars: the insets controller, or legacy flags that a visibility listener keeps in place.
 * Subscriptions collected in disposables are released in onDestroy.
 */
package base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import io.reactivex.disposables.CompositeDisposable
import app.prefs.PrefsStore
import app.util.WindowInsetsHelper
import com.elrino.artimindchatbox.App
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Stable layout drawn under both bars, both bars hidden, sticky immersive mode
@Suppress("DEPRECATION")
private const val HIDE_NAVIGATION_BAR_FLAGS =
    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    /**
     * Built on first use; onDestroy touches it, so it is created then if no screen code used it.
     */
    protected val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    private var immersiveMode = false
    private var lightStatusBars = false

    /**
     * Read only by applyHideNavBar at the end of onCreate, so call this from an init hook or
     * earlier for it to apply on creation.
     */
    fun setImmersiveMode(immersive: Boolean) {
        immersiveMode = immersive
    }

    /**
     * Sets the status bar icon shade; it is applied only on the hideNavigationBars path.
     */
    fun setLightStatusBars(light: Boolean) {
        lightStatusBars = light
    }

    protected lateinit var binding: T

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    private fun inflateBinding(): T {
        // Inflates the layout, sets it as the activity's content and returns its binding, so no
        // separate setContentView is needed.
        return DataBindingUtil.setContentView(this, getLayoutId())
    }

    protected open fun setupBinding() {
        binding = inflateBinding()
    }

    //hide navigation bar
    private fun applyHideNavBar() {
        if (immersiveMode) {
            hideNavigationBars()
        } else {
            // Immediate hide
            window.decorView.systemUiVisibility = HIDE_NAVIGATION_BAR_FLAGS

            // Keep hidden
            val decorView = window.decorView

            // Any later change that shows the bars calls keepSystemUiHidden, which writes the
            // flags back.
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                keepSystemUiHidden(decorView, HIDE_NAVIGATION_BAR_FLAGS, visibility)
            }
        }
    }

    private fun hideNavigationBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            val insetsController = window.insetsController!!
            insetsController.hide(WindowInsets.Type.navigationBars())
            insetsController.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // Older versions: hide the bars through system UI flags
            @Suppress("DEPRECATION") run {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                // Let content draw under system bars
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
                window.statusBarColor = Color.TRANSPARENT
            }

        }

        // Control status bar icon color
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars =
                lightStatusBars // true: dark icons (light theme), false: light icons (dark theme)
        }
    }

    fun setupWindowInsetsListener() {
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val navInsets = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                if (navInsets) {
                    // If the navigation bar is visible, hide it again after a delay
                    lifecycleScope.launch {
                        // Each inset dispatch with the navigation bar visible launches its own
                        // re-hide 1500 ms later on the activity's lifecycle scope.
                        delay(1500L)
                        applyHideNavBar()
                    }
                }
            }

            return@setOnApplyWindowInsetsListener v.onApplyWindowInsets(insets)
        }
    }

    open fun updateLocale(lang: String?) {
        if (lang != null) {
            // A code with an underscore is split into language and country, so pt_BR gives
            // Locale(pt, BR), while en gives Locale(en).
            val locale =
                if (lang.contains("_")) Locale(lang.split("_")[0], lang.split("_")[1]) else Locale(
                    lang
                )

            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        }
    }

    /**
     * Returns null when context is null, but the default locale has already changed by then.
     */
    fun createLocalizedContext(context: Context?, language: String): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(
            context?.resources?.configuration
        )
        configuration.setLocale(locale)
        return context?.createConfigurationContext(configuration)
    }


    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            SplitCompat.installActivity(newBase)

            val systemLocals = App.getInstance().resources?.configuration?.locales
            var defaultLang = "en"
            if (systemLocals != null && !systemLocals.isEmpty) {
                // Keeps only the language part of the first system locale, so en_US becomes en.
                defaultLang = systemLocals[0].toString().split("_").firstOrNull().toString()
            }

            val preferences = PrefsStore(newBase)
            val language = preferences.getString("LanguageAppCode", defaultLang)
            val localizedContext = createLocalizedContext(newBase, language)

            super.attachBaseContext(localizedContext)
        } else {
            super.attachBaseContext(newBase)
        }

        // Installs split code and resources for the activity itself once its base context is
        // attached; the earlier call covered the incoming context.
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is set before super.onCreate, so the layout inflated below uses it.
        updateLocale(PrefsStore(this).getString("LanguageAppCode", "en"))
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Binding comes first so the init hooks can use binding. applyHideNavBar comes last so
        // flags set in the hooks take effect.
        setupBinding()
        initData()
        initListeners()
        initViews()
        applyHideNavBar()
    }
    protected open fun initData() {

    }

    protected open fun initListeners() {
    }

    protected open fun initViews() {

    }

    private fun keepSystemUiHidden(
        decorView: View,
        hiddenFlags: Int,
        visibility: Int
    ) {
        @Suppress("DEPRECATION")
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            // Bars are visible again -> re-hide them
            decorView.systemUiVisibility = hiddenFlags
        }
    }

    override fun onDestroy() {
        disposables.clear()
        // clear disposes the current subscriptions; dispose also makes the container dispose
        // anything added later.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Log.d("nameScreen", this::class.java.simpleName)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, whether focus is gained or lost.
        WindowInsetsHelper.applyEdgeToEdge(window)
    }
}
