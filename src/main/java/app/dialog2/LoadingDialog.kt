/*
 * Shows a message with an endlessly looping animation that the user can't dismiss, so the caller
 * must dismiss it when the work ends. The message defaults to the Loading string.
 */
package app.dialog2

import app.di.StringRes
import app.di.Styles
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.databinding.LoadingDialogBinding
import app.media.WindowUtils
import com.airbnb.lottie.LottieDrawable

class LoadingDialog(
    context: Context, private val content: String = context.getString(StringRes.Loading)
) : Dialog(context, Styles.LoadingDialog) {

    private lateinit var binding: LoadingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingDialogBinding.inflate(layoutInflater)
        setCancelable(false)
        setContentView(binding.root)
        binding.messageText.setText(content)
        startLoadingAnimation()
    }

    private fun startLoadingAnimation() {
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.playAnimation()
    }


    override fun onStart() {
        super.onStart()
        window?.let {
            // This runs on every start, so the fullscreen and immersive settings are applied again
            // each time the dialog is shown.
            WindowUtils.enableFullscreenLayout(it)
            WindowUtils.setImmersiveMode(it)
        }

    }
}
