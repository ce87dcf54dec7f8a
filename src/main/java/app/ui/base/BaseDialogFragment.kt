/*
 * Base for dialog fragments backed by a ViewBinding: it stores the attaching Activity and builds a
 * transparent, immersive, title-less Dialog with an empty RelativeLayout as its initial content.
 * The subclass's binding root is returned as the fragment view. Subclasses supply inflateBinding
 * and initView, and may override three flags that choose window size and cancel behaviour.
 * Lifecycle order matters: onAttach sets myActivity before onCreateDialog reads it, and
 * onCreateView sets binding before initView runs from onViewCreated.
 */
package app.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.elrino.artimindchatbox.utils.WindowUtils

abstract class BaseDialogFragment<V : ViewBinding> : DialogFragment() {

    protected lateinit var myActivity: Activity
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: V
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        myActivity = context as Activity
    }

    // Biến xác định dialog có chiếm toàn màn hình không
    open val isFullScreen: Boolean get() = true
    open val isWrapContentHeight: Boolean get() = true
    open val isCancelableOnTouchOutside: Boolean get() = true

    abstract fun inflateBinding(inflater: LayoutInflater): V

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = RelativeLayout(myActivity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return Dialog(myActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
            setCanceledOnTouchOutside(isCancelableOnTouchOutside)
            window?.let(WindowUtils::setLayoutNoLimits)
            window?.let(WindowUtils::setImmersiveMode)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (isFullScreen) {
                    // isFullScreen wins over isWrapContentHeight; for example, false and true
                    // gives full width with content height.
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // Full screen
                } else if (isWrapContentHeight) {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) // Nửa màn hình, rộng MATCH_PARENT, cao WRAP_CONTENT
                } else {
                    setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) // Wrap content
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same flag drives both back-press cancel and the outside-touch cancel set in
        // onCreateDialog.
        this.setCancelable(isCancelableOnTouchOutside)
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    fun showDialog(fm: FragmentManager): BaseDialogFragment<V> {
        // The canonical class name is the fragment tag, so every instance of one subclass shares a
        // tag.
        this.show(fm, javaClass.canonicalName)
        return this
    }
}
