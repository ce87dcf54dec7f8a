/*
 * Builds a top-anchored transient bar around an inflated CustomSnackBarView that shows a message.
 * The factory inflates the view, sets its text, builds the bar and moves it to the top, then the
 * init block clears its background and adds padding. Callers still have to show it.
 */
package com.main.coreai.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.main.coreai.R

/**
 * content is passed both as the shown view and as the animation callback, so CustomSnackBarView
 * must implement ContentViewCallback.
 */
class CustomSnackBar(parent: ViewGroup, content: CustomSnackBarView) :
    BaseTransientBottomBar<CustomSnackBar>(parent, content, content) {
    companion object {
        // Hàm tạo ra custom snackbar
        fun make(viewGroup: ViewGroup, message: String): CustomSnackBar {
            val customView =
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.ai_layout_custom_snackbar,
                    viewGroup,
                    false
                ) as CustomSnackBarView
            customView.setMessage(message)
            return CustomSnackBar(viewGroup, customView).apply {
                // The cast throws unless the bar's layout params are FrameLayout ones.
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                view.layoutParams = params
            }
        }
    }

    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        view.setPadding(
            dp2px(8f),
            dp2px(180f),
            dp2px(8f),
            dp2px(0f)
        )
    }
}
