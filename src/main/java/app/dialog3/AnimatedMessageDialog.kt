/*
 * Shows a non-cancelable dialog with a looping animation above one line of text, then makes its
 * window fullscreen and immersive whenever it starts. The text comes from the constructor and
 * otherwise falls back to a string resource.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.bitmap.WindowImmersion
import app.databinding.LoadingDialogBinding
import app.di.StringRes
import app.di.Styles
import com.airbnb.lottie.LottieDrawable

class AnimatedMessageDialog(
    context: Context,
    private val content: String = context.getString(StringRes.DEFAULT_CONTENT),
) : Dialog(context, Styles.ANIMATED_MESSAGE) {

    private lateinit var binding: LoadingDialogBinding

    /**
     * Setting the repeat count before playing makes the animation loop until the dialog is
     * dismissed.
     */
    private fun startAnimation() {
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingDialogBinding.inflate(layoutInflater)
        // Back presses cannot close it, so the caller has to dismiss it.
        setCancelable(false)
        setContentView(binding.root)
        binding.contentText.text = content
        startAnimation()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog becomes visible, so both window settings are applied
        // again on every show.
        window?.let {
            WindowImmersion.setFullscreen(it)
            WindowImmersion.applyImmersive(it)
        }
    }
}
