/*
 * Shows a non-cancelable, transparent dialog that starts a Lottie success animation as soon as it
 * is constructed and closes itself 100 ms after that animation ends. Nothing outside the class has
 * to dismiss it.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.save

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.databinding.DialogSaveSuccessBinding

class SaveSuccessDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {

    private lateinit var binding: DialogSaveSuccessBinding
    init {
        // With cancel disabled, back presses and outside touches cannot close it, so the
        // animation-end handler is its only way out.
        setCancelable(false)
        binding = DialogSaveSuccessBinding.inflate(
            LayoutInflater.from(context)
        )
        setContentView(binding.root)

        binding.lottieView.playAnimation()
        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Posting to the main looper runs dismiss on the UI thread, after a 100 ms pause
                // that leaves the final frame briefly visible.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss()
                }, 100)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
