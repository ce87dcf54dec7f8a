/*
 * Edits one line of text in a full-width, non-cancelable dialog and hands the final text to a
 * dismiss listener. The caller sets the starting text with setPromptContent before show, because
 * onCreate copies it into the field only once. A text watcher then keeps promptContent and a
 * character counter in step with edits. On API 30 and up, an insets animation callback pads the
 * content above the keyboard; older versions use resize mode.
 */
package app.dialog2

import app.di.StringRes
import app.di.Styles
import app.di.DimenRes
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.databinding.EditTextDialogBinding

class InputDialog(private val context: Context) : Dialog(context, Styles.InputDialog) {
    private var binding: EditTextDialogBinding? = null
    private var promptContent: String = ""
    private var onDismissListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EditTextDialogBinding.inflate(layoutInflater).also {
            // Back and outside taps can't close the dialog, so the clear button is the user's way
            // out.
            setCancelable(false)
            setContentView(it.root)
        }

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Once the decor no longer fits system windows, the layout gets no automatic room
                // for the keyboard, so ImeInsetsCallback adds padding instead.
                WindowCompat.setDecorFitsSystemWindows(this, false)
                applyWindowInsets()
            } else {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        bindPromptText()
        bindListeners()
    }

    override fun show() {
        super.show()
        binding?.inputEdit?.requestFocus()
        // Posting delays the keyboard request until the field is laid out in the shown window.
        binding?.inputEdit?.post {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding?.inputEdit, InputMethodManager.SHOW_FORCED
            )
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The listener runs after the window closes. It gets the text the watcher last saw, or the
        // starting text if the user never edited.
        onDismissListener?.invoke(promptContent)
    }

    private fun bindPromptText() {
        // This runs before the watcher is added, so the counter stays unset until the first edit.
        binding?.inputEdit?.setText(promptContent)
    }

    private fun bindListeners() {
        binding?.inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                promptContent = s?.toString() ?: ""
                binding?.messageText?.text = context.getString(StringRes.CharacterCount, s?.length?.toString() ?: "0")
            }
        })

        binding?.searchIcon?.setOnClickListener {
            // Clearing goes through the watcher, which resets promptContent to empty and the
            // counter to 0.
            binding?.inputEdit?.setText("")
        }

        binding?.clearButton?.setOnClickListener { dismiss() }

        binding?.contentLayout?.setOnClickListener {
            // Only an Activity context can hide the keyboard here; with any other context the tap
            // does nothing.
            when (val activity = context) {
                is Activity -> hideKeyboard(activity)
            }
        }
    }

    private fun hideKeyboard(activity: Activity) {
        binding?.inputEdit?.let {
            it.clearFocus()
            WindowCompat.getInsetsController(activity.window, it).hide(WindowInsetsCompat.Type.ime())
        }
    }

    fun applyWindowInsets() {
        val offset = context.resources.getDimensionPixelSize(DimenRes.ImeBottomOffset)
        val callback = ImeInsetsCallback(offset, this)
        binding?.root?.setWindowInsetsAnimationCallback(callback)
    }

    // Pads the dialog content above the keyboard while the insets animate
    private class ImeInsetsCallback(
        private val bottomOffset: Int,
        private val dialog: InputDialog,
    ) : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
        override fun onProgress(insets: WindowInsets, runningAnimations: List<WindowInsetsAnimation>): WindowInsets {
            val newInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom +
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // The fixed offset is added only when an inset is present. A keyboard of 800 px plus a
            // nav bar of 48 px with an offset of 16 gives 864 px of bottom padding, while 0 and 0
            // give 0.
            val offset = if (newInset > 0) bottomOffset + newInset else newInset
            dialog.binding?.root?.setPadding(0, 0, 0, offset)

            return insets
        }
    }

    fun setPromptContent(promptContent: String) {
        this.promptContent = promptContent
    }

    fun setOnDismissListener(listener: (String) -> Unit) {
        this.onDismissListener = listener
    }
}
