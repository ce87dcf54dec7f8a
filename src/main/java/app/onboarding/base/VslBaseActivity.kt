/*
 * Base activity that inflates a data-binding layout, runs subclass hooks in a fixed order, and
 * then works to keep the navigation bar hidden. onCreate enables edge-to-edge, binds the layout
 * from getLayoutId, calls onBindingCreated, onAfterCreate and onInitData, and then hides the nav
 * bar and installs an insets listener. The navBarHidden flag chooses between legacy system-UI
 * flags guarded by a visibility listener and applyFullscreen. On API 30+, insets reporting a
 * visible nav bar schedule a re-hide 1500 ms later. configureWindowInsets runs again on every
 * window focus change.
 */
package app.onboarding.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class VslBaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Assigned in initBinding, so it must not be read before onCreate reaches that call.
     */
    protected lateinit var binding: T
    /**
     * Subclasses set it through setNavBarHidden, and onCreate only honours it if it is set in one
     * of the hooks that run before hideNavBar.
     */
    private var navBarHidden: Boolean = false
    /**
     * Private and never reassigned here, so applyFullscreen always passes false.
     */
    private var lightStatusBars: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        this.initBinding()
        setContentView(binding.getRoot())
        this.onBindingCreated()
        this.onAfterCreate()
        this.onInitData()

        // Runs after the hooks so that a navBarHidden value set inside them picks the path.
        hideNavBar()
        setupInsetsListener()

    }

    protected abstract fun getLayoutId(): Int
    private fun inflateBinding(): T {
        return DataBindingUtil.setContentView(this, getLayoutId())
    }

    private fun hideNavBar() {
        if (navBarHidden) {
            applyFullscreen()
            return
        }
        val uiFlags =
            (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        window.decorView.systemUiVisibility = uiFlags
        val decorView = window.decorView
        val listener: View.OnSystemUiVisibilityChangeListener =
            View.OnSystemUiVisibilityChangeListener { visibility: Int ->
                reapplyUiVisibility(decorView, uiFlags, visibility)
            }
        // Whenever the system clears the fullscreen bit, for example after a swipe, the listener
        // reapplies the full uiFlags set.
        decorView.setOnSystemUiVisibilityChangeListener(listener)
    }

    private fun applyFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController!!
            controller.hide(WindowInsets.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            // Lets the window extend past the screen's decor limits, so content can draw under the
            // hidden bars.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.statusBarColor = Color.TRANSPARENT
        }
        val compatController = WindowCompat.getInsetsController(window, window.decorView)
        compatController.isAppearanceLightStatusBars = lightStatusBars
    }

    fun setupInsetsListener() {
        val rootView = window.decorView
        // Every inset dispatch goes through onWindowInsetsApplied, which passes the insets on
        // unchanged after possibly scheduling a re-hide.
        rootView.setOnApplyWindowInsetsListener { view: View?, windowInsets: WindowInsets? ->
            onWindowInsetsApplied(this, view!!, windowInsets!!)
        }
    }

    protected fun setNavBarHidden(navBarHidden: Boolean) {
        this.navBarHidden = navBarHidden
    }

    /**
     * Runs from onWindowFocusChanged, so it applies on both gaining and losing focus.
     */
    fun configureWindowInsets(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller =
                ViewCompat.getWindowInsetsController(window.decorView)
            if (controller == null) return
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            val insets = window.decorView.rootWindowInsets
            if (insets != null) {
                insets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                )
            }
            // Makes the decor fit content inside the system bars again, which reverses the
            // edge-to-edge layout set in onCreate.
            window.setDecorFitsSystemWindows(true)
        } else {
            val flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.decorView.systemUiVisibility = flags
        }
    }

    protected open fun initBinding() {
        binding = this.inflateBinding()
    }

    protected open fun onBindingCreated() {}

    protected open fun onInitData() {
    }

    protected open fun onAfterCreate() {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        this.configureWindowInsets(getWindow())
    }

    private fun onWindowInsetsApplied(
        activity: VslBaseActivity<*>,
        view: View,
        windowInsets: WindowInsets
    ): WindowInsets {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                // Re-hide the navigation bar shortly after it becomes visible
                activity.lifecycleScope.launch {
                    // For example, if a swipe reveals the bar, hideNavBar runs again 1.5 s later.
                    // The coroutine lives in lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    delay(1500)
                    activity.hideNavBar()
                }
            }
        }
        return view.onApplyWindowInsets(windowInsets)
    }

    private fun reapplyUiVisibility(
        decorView: View,
        systemUiFlags: Int,
        visibility: Int
    ) {

        // The masked result is zero only when the fullscreen bit is cleared. In that case all
        // flags are restored; if the bit is still set, nothing changes.
        if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(systemUiFlags)
        }
    }
}
