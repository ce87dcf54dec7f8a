/*
 * Gives every data-binding activity the same startup. The saved app language is applied to the
 * resources, the layout from getLayoutId is inflated into binding, and the setupData, setupUI and
 * setupListener hooks run in that order. The window then goes immersive fullscreen. The language
 * is applied twice: once when attachBaseContext wraps the incoming context, and again in onCreate
 * on the base context's resources. The navigation bar is hidden again on every window focus
 * change.
 */
package com.elrino.artimindchatbox.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.main.language.enum_.LanguageKeys
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.main.coreai.utils.SystemUtil
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the resources already carry the saved locale when the
        // layout is inflated. The fallback here is "en", while attachBaseContext falls back to the
        // device language.
        updateLanguageCurrent(
            SharedPrefsApi(this).getString(
                LanguageKeys.LanguageAppCode.name,
                "en"
            )
        )
        super.onCreate(savedInstanceState)
        // Binding must be assigned before the hooks, because subclasses read binding inside them.
        initBinding()
        setupData()
        setupUI()

        setupListener()

        setupNavigationSystemBar()
    }

    protected open fun initBinding() {
        binding = createBinding()
    }

    private fun createBinding(): T {
        return DataBindingUtil.setContentView(this, getLayoutId())
    }

    protected abstract fun getLayoutId(): Int
    protected open fun setupUI() {}
    protected open fun setupData() {}
    protected open fun setupListener() {}
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val locales = App.shared.resources?.configuration?.locales
            val systemLocale: String =
                if (locales != null && !locales.isEmpty) {
                    // Keeps only the language part of the first device locale, for example "pt_BR"
                    // becomes "pt".
                    locales.get(0).toString().split("_").firstOrNull().toString()
                } else {
                    "en"
                }
            super.attachBaseContext(
                updateResources(
                    newBase,
                    SharedPrefsApi(newBase).getString(LanguageKeys.LanguageAppCode.name, systemLocale)
                )
            )
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Sets the JVM default locale as a side effect and returns a new context whose configuration
     * copies the given one with only the locale replaced. A null context gives null back.
     */
    fun updateResources(context: Context?, language: String): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context?.resources?.configuration)
        configuration.setLocale(locale)
        return context?.createConfigurationContext(configuration)
    }

    /**
     * A null code leaves the JVM default locale untouched, and the otherwise empty Configuration
     * is still applied to the base context's resources.
     */
    open fun updateLanguageCurrent(localeCode: String?) {
        val config = Configuration()
        val locale = localeCode?.let { Locale(it) }
        if (locale != null) {
            Locale.setDefault(locale)
        }
        config.locale = locale
        baseContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        SystemUtil.hideSystemNavigationBar(window)
    }
    private fun setupNavigationSystemBar() {
        val uiOptions = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )
        window.decorView.systemUiVisibility = uiOptions

        // Re-apply the immersive flags whenever the system leaves fullscreen mode
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                window.decorView.systemUiVisibility = uiOptions
            }
        }
    }
}
