package ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the US home tabs: inflates the data-bound layout from getLayoutId, then reads the
 * arguments and sets the views up once the view exists.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    protected lateinit var binding: T
    protected lateinit var baseActivity: FragmentActivity
    protected lateinit var baseContext: Context

    protected abstract fun getLayoutId(): Int

    protected open fun readArguments() {}

    /** Called by the subclasses' initViews where they need it; the base does not call it. */
    protected open fun initData() {}

    protected open fun initViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseContext = context
        baseActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
    }

    protected fun requireHostActivity(): FragmentActivity = requireActivity()

    protected fun isBindingInitialized(): Boolean = ::binding.isInitialized

    /** True while the fragment has a view and its binding. */
    protected fun isViewReady(): Boolean = isBindingInitialized() && view != null

    protected fun isViewAvailable(): Boolean = isViewReady() && isAdded
}
