package app.ui.base

import android.view.View
import androidx.viewbinding.ViewBinding
import app.permissions.PermissionActivity
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens bound through a view binding class: the layout of getLayoutId is inflated
 * and bound by the binding class that the subclass names, set as the content, then setupViews and
 * setupListeners run in that order.
 */
abstract class BaseViewBindingActivity<T : ViewBinding> : PermissionActivity<T>() {
    protected lateinit var binding: T
        private set

    abstract fun getLayoutId(): Int

    protected open fun setupViews() {
    }

    protected open fun setupListeners() {
    }

    override fun onContentReady() {
        super.onContentReady()
        val root = layoutInflater.inflate(getLayoutId(), null, false)
        binding = bindRoot(root)
        setContentView(binding.root)
        setupViews()
        setupListeners()
    }

    /** Calls the static bind(View) of the binding class given as this screen's type argument. */
    @Suppress("UNCHECKED_CAST")
    private fun bindRoot(root: View): T {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        return bindingClass.getMethod("bind", View::class.java).invoke(null, root) as T
    }
}
