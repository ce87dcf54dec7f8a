/*
 * Subclasses set layoutId and override initViews. The base inflates the binding in onCreateView,
 * fills languages from appLanguages in onViewCreated and then calls initViews, so both are ready
 * there.
 */
package app.language

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.appLanguages
import com.elrino.artimindchatbox.classes.main.language.LanguageFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import language.LanguageFragmentEntryPoint

/**
 * Hilt base of LanguageFragment: injects it once on attach, gives it Hilt's view model factory,
 * inflates the data-bound layout from layoutId and calls initViews once the view exists.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment(), GeneratedComponentManagerHolder {
    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T

    /** The language rows: six in the US region, fourteen with Hindi first elsewhere. */
    protected var languages: List<Language> = emptyList()
        private set

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. Otherwise it
     * returns the wrapped context from getContext below.
     */
    protected val fragmentContext: Context
        get() = requireContext()

    protected abstract val layoutId: Int

    protected open fun initViews() {
    }

    private var contextWrapper: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards injection so attaching the same instance again does not inject it a second time.
     */
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Before attach, super.getContext is null, so null is returned and no wrapper is built or
        // cached.
        if (super.getContext() == null) return null
        return contextWrapper
            ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
                .also { contextWrapper = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called only so the context wrapper exists before injection runs.
        getContext()
        if (!injected) {
            // The cast means any subclass other than LanguageFragment throws ClassCastException on
            // first attach.
            injected = true
            (generatedComponent() as LanguageFragmentEntryPoint)
                .injectLanguageFragment(this as LanguageFragment)
        }
    }

    /**
     * Wraps the default factory with Hilt's, so view models can be created with dependencies from
     * the fragment's component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a context wrapped with this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false, because the fragment manager adds the returned root to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Ties LiveData in the layout to the view's lifecycle, so updates stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        languages = appLanguages()
        initViews()
    }
}
