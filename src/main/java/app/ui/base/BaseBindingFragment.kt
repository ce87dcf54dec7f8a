/*
 * Base fragment that inflates a data-binding layout and runs a fixed sequence of setup hooks, plus
 * a helper that builds the language list. onAttach stores the context and activity. onCreateView
 * then inflates layoutRes into binding, loads the languages and calls the five open hooks in order
 * before returning the root view. Subclasses supply layoutRes and override whichever hooks they
 * need. The storage permission check reads the context stored in onAttach.
 */
package app.ui.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.di.DrawableRes
import app.di.IdsMain
import app.language.Language
import com.elrino.artimindchatbox.utils.AppPreferences

abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {
    /**
     * Set in onAttach, like myActivity; reading either earlier throws, because they are lateinit.
     */
    protected lateinit var myContext: Context
    protected lateinit var myActivity: Activity
    protected lateinit var binding: T

    /**
     * Empty until loadLanguages runs in onCreateView; getLanguages returns whichever list was
     * loaded last.
     */
    private var languages: List<Language> = emptyList()

    protected fun getLanguages(): List<Language> = languages

    /**
     * Layout resource inflated in onCreateView; it must be a data-binding layout for
     * DataBindingUtil to produce T.
     */
    protected abstract val layoutRes: Int

    protected open fun setupViews() {
    }

    protected open fun observeData() {
    }

    protected open fun initData() {
    }

    protected open fun setupListeners() {
    }

    protected open fun setupCallbacks() {
    }

    /**
     * Lets subclasses check before touching binding, which is only assigned in onCreateView.
     */
    protected fun isBindingInitialized(): Boolean = ::binding.isInitialized

    protected fun loadLanguages() {
        // Rebuilds the list on each call, so the strings follow the current resources; the
        // fragment must be attached because appLanguages calls getString.
        languages = appLanguages()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.myContext = context
        // The host context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.myActivity = myContext as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. binding is assigned first so every hook below can use it.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // Loaded before the hooks so setupViews and the later hooks can read getLanguages().
        loadLanguages()
        setupViews()
        observeData()
        initData()
        setupListeners()
        setupCallbacks()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Logs the runtime subclass, so each resumed screen is named in the log.
        Log.d("TAG", "NameScreen: " + javaClass)
    }

    val hasStoragePermission: Boolean
        get() {
            // From API 33 (TIRAMISU) image access is checked through READ_MEDIA_IMAGES, and on
            // older versions through READ_EXTERNAL_STORAGE. It uses myContext, so it only works
            // after onAttach.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(myContext, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(myContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
        }
}

/**
 * The app's language rows: six in the US region, fourteen with Hindi first elsewhere. Needs an
 * attached context, because it calls getString.
 */
internal fun Fragment.appLanguages(): List<Language> {
    // The region flag is read on every call, so a change applies the next time the list is built.
    return if (AppPreferences.getInstance().isUsRegion) {
        listOf(
            Language("en", getString(IdsMain.languageEn), DrawableRes.icLanguageEn),
            Language("es", getString(IdsMain.languageEs), DrawableRes.icLanguageEs),
            Language("fr", getString(IdsMain.languageFr), DrawableRes.icLanguageFr),
            Language("hi", getString(IdsMain.languageHi), DrawableRes.icLanguageHi),
            Language("pt", getString(IdsMain.languagePt), DrawableRes.icLanguagePt),
            Language("ru", getString(IdsMain.languageRu), DrawableRes.icLanguageRu)
        )
    } else {
        listOf(
            Language("hi", getString(IdsMain.languageHi), DrawableRes.icLanguageHi),
            Language("bn", getString(IdsMain.languageBn), DrawableRes.icLanguageHi),
            Language("mr", getString(IdsMain.languageMr), DrawableRes.icLanguageHi),
            Language("en", getString(IdsMain.languageEn), DrawableRes.icLanguageEn),
            Language("es", getString(IdsMain.languageEs), DrawableRes.icLanguageEs),
            Language("pt", getString(IdsMain.languagePt), DrawableRes.icLanguagePt),
            Language("fr", getString(IdsMain.languageFr), DrawableRes.icLanguageFr),
            Language("de", getString(IdsMain.languageDe), DrawableRes.icLanguageDe),
            Language("ja", getString(IdsMain.languageJa), DrawableRes.icLanguageJa),
            Language("ko", getString(IdsMain.languageKo), DrawableRes.icLanguageKo),
            Language("it", getString(IdsMain.languageIt), DrawableRes.icLanguageIt),
            Language("nl", getString(IdsMain.languageNl), DrawableRes.icLanguageNl),
            Language("ga", getString(IdsMain.languageGa), DrawableRes.icLanguageGa),
            Language("zh", getString(IdsMain.languageZh), DrawableRes.icLanguageZh)
        )
    }
}
