/*
 * Presents a full-width text input dialog that edits a prompt string and returns it through the
 * result listener when the dialog is dismissed. The prompt field mirrors the edit text on every
 * change, which also updates a length message and whether the icon that clears the input is shown.
 * setPrompt must run before the first show, because the text is copied into the view only in
 * onCreate. On API 30 and above the window is drawn edge to edge, and BottomInsetsCallback pads
 * the root above the keyboard while it animates. Older versions rely on the resize soft-input
 * mode.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.crop3.ViewUtils
import app.databinding.EditTextDialogBinding
import app.di.DimenRes
import app.di.StringRes
import app.di.Styles

class PromptInputDialog(private val context: Context) : Dialog(context, Styles.promptDialog) {

  class BottomInsetsCallback(
    private val bottomOffset: Int,
    private val dialog: PromptInputDialog,
  ) : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
    override fun onProgress(
      insets: WindowInsets,
      runningAnimations: MutableList<WindowInsetsAnimation>,
    ): WindowInsets {
      // Runs on each animation frame. For example, a keyboard of 800 px, a navigation bar of 48 px
      // and an offset of 16 px give a bottom padding of 864 px; with both insets at 0 the padding
      // is 0.
      val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
      val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
      val paddingBottom = imeHeight + navBarHeight

      if (paddingBottom > 0) {
        dialog.binding?.root?.setPadding(0, 0, 0, paddingBottom + bottomOffset)
      } else {
        dialog.binding?.root?.setPadding(0, 0, 0, paddingBottom)
      }

      return insets
    }
  }

  /**
   * Null until onCreate inflates it, so the safe calls skip every access made before then.
   */
  private var binding: EditTextDialogBinding? = null

  private fun hideKeyboard(activity: Activity) {
    binding?.inputEdit?.let { editText ->
      editText.clearFocus()
      val window = activity.window
      WindowCompat.getInsetsController(window, editText).hide(WindowInsetsCompat.Type.ime())
    }
  }

  private fun bindListeners() {
    binding?.inputEdit?.addTextChangedListener(
      object : TextWatcher {

        override fun beforeTextChanged(
          charSequence: CharSequence?,
          startPosition: Int,
          countBefore: Int,
          countAfter: Int,
        ) {
        }

        override fun onTextChanged(
          charSequence: CharSequence?,
          startPosition: Int,
          countBefore: Int,
          countAfter: Int,
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
          // Keeps prompt equal to the current text, so whatever is in the field when the dialog
          // closes is what dismiss reports.
          prompt = editable?.toString() ?: ""

          binding?.messageText?.text =
            HtmlCompat.fromHtml(
              context.resources.getString(StringRes.promptLength, "${editable?.length ?: 0}"),
              HtmlCompat.FROM_HTML_MODE_LEGACY,
            )

          binding?.searchIcon?.let { icon ->
            if (prompt.isNotEmpty()) {
              ViewUtils.show(icon)
            } else {
              ViewUtils.hide(icon)
            }
          }
        }
      }
    )

    binding?.searchIcon?.setOnClickListener { this@PromptInputDialog.clearInput(it) }
    binding?.clearButton?.setOnClickListener { this@PromptInputDialog.onCancelClick(it) }
    binding?.containerLayout?.setOnClickListener { this@PromptInputDialog.onNoOpClick(it) }
    binding?.contentLayout?.setOnClickListener { this@PromptInputDialog.onConfirmClick(it) }
  }

  private fun refreshViews() {

    // Because bindListeners ran first, this setText also fires afterTextChanged.
    binding?.inputEdit?.setText(prompt)

    binding?.messageText?.text =
      HtmlCompat.fromHtml(
        context.resources.getString(StringRes.promptLength, "${binding?.inputEdit?.text?.length ?: 0}"),
        HtmlCompat.FROM_HTML_MODE_LEGACY,
      )

    // Places the cursor after the last character.
    binding?.inputEdit?.setSelection(prompt.length)
    binding?.inputEdit?.requestFocus()
  }

  private var prompt = ""

  private var resultListener: ((String) -> Unit)? = null

  private fun clearInput(view: View) {
    binding?.inputEdit?.setText("")
  }

  private fun onCancelClick(view: View) {
    // The keyboard is hidden only when the dialog was built with an Activity context.
    if (context is Activity) {
      hideKeyboard(context)
    }

    dismiss()
  }

  private fun onNoOpClick(view: View) {
    // Consumes the click without doing anything
  }

  private fun onConfirmClick(view: View) {
    if (context is Activity) {
      hideKeyboard(context)
    }
    dismiss()
  }

  private fun showKeyboard() {
    val inputManager =
      context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(binding?.inputEdit, InputMethodManager.SHOW_FORCED)
  }

  override fun dismiss() {
    super.dismiss()
    // Runs after every dismissal, whether from cancel, confirm or back press. The listener always
    // receives the current text and cannot tell which path closed the dialog.
    resultListener?.invoke(prompt)
  }

  /**
   * Has effect only after onCreate, since binding is null before then.
   */
  fun setupInsetsAnimation() {
    val bottomOffset = context.resources.getDimensionPixelSize(DimenRes.promptBottomOffset)
    binding?.root?.setWindowInsetsAnimationCallback(
      BottomInsetsCallback(bottomOffset, this@PromptInputDialog)
    )
  }

  fun setPrompt(promptContent: String) {
    this.prompt = promptContent
  }

  fun setResultListener(listener: (String) -> Unit) {
    resultListener = listener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = EditTextDialogBinding.inflate(layoutInflater)
    setCancelable(true)
    setContentView(binding!!.root)

    window?.let { win ->
      win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(win, false)
        setupInsetsAnimation()
      } else {
        @Suppress("DEPRECATION") win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      }
    }

    bindListeners()
    refreshViews()
  }

  override fun show() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    super.show()
    binding?.inputEdit?.requestFocus()
    // Posting waits until the view's message queue runs, after show has attached the window,
    // before asking for the keyboard.
    binding?.inputEdit?.post { showKeyboard() }
  }
}
