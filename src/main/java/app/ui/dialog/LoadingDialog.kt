/*
 * Shows a non-cancelable dialog with a looping Lottie animation and a message; the message is kept
 * in content and copied into the view when the dialog is created and again on every show.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.di.IdsExtra
import app.di.StringRes
import app.ui.binding.LottieTextBinding2
import com.airbnb.lottie.LottieDrawable
import com.elrino.artimindchatbox.utils.WindowUtils

class LoadingDialog(context: Context, private var content: String = context.getString(StringRes.loadingMessage)) : Dialog(context, IdsExtra.loadingDialogTheme) {

    private lateinit var binding: LottieTextBinding2

    /**
     * Only stores the text; it reaches the screen on the next show.
     */
    fun setContent(content: String) {
        this.content = content
    }

    private fun startLoadingAnimation() {
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieTextBinding2.inflate(layoutInflater)
        setCancelable(false)
        setContentView(binding.root)
        binding.messageText.text = content
        startLoadingAnimation()

    }

    override fun onStart() {
        super.onStart()
        window?.let {
            WindowUtils.setLayoutNoLimits(it)
            WindowUtils.setImmersiveMode(it)
        }
    }

    override fun show() {
        super.show()
        // On first use super.show() runs onCreate, so binding is initialized by this point.
        binding.messageText.text = content
    }
}
