/*
 * Runs small fade animations on views. animateView drives alpha through ViewCompat and reports the
 * end to a callback. fadeInOutText chains two view animations so a text appears, fades in, fades
 * out and then leaves the layout.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

object ViewAnimations {

fun animateView(
    view: View,
    duration: Long,
    alpha: Float,
    startDelay: Long,
    onEnd: (View) -> Unit
) {
    // alpha is the target value, not a change; the decelerate factor of 1.2 slows the end slightly
    // more than the default factor of 1.
    ViewCompat.animate(view)
        .setDuration(duration)
        .alpha(alpha)
        .setStartDelay(startDelay)
        .setInterpolator(DecelerateInterpolator(1.2f))
        .setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {

            }

            override fun onAnimationEnd(view: View) {
                onEnd(view)
            }

            override fun onAnimationCancel(view: View) {

            }

        })
        .start()
}

/**
 * A null text leaves whatever the view already shows.
 */
fun fadeInOutText(textView: TextView, context : Context, text: String? = null) {
    if (text != null) {
        textView.text = text
    }
    // The view is made visible before the fade-in; the whole cycle lasts 2000 ms in plus 1000 ms
    // out.
    textView.visibility = View.VISIBLE
    val fadeInAnimation: Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    fadeInAnimation.duration = 2000
    fadeOutAnimation.duration = 1000
    textView.animation = fadeInAnimation
    fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // Fade-out is assigned only once fade-in ends, so the two never overlap.
            textView.animation = fadeOutAnimation
        }
        override fun onAnimationRepeat(animation: Animation) {}
    })
    fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // GONE removes the view from layout, so it stays hidden until something makes it
            // visible again, such as another call here.
            textView.visibility = View.GONE
        }
        override fun onAnimationRepeat(animation: Animation) {}
    })
}
}
