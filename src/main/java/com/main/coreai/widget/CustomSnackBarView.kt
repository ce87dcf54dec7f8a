/*
 * Snackbar content view that inflates its own layout and exposes only its message text. The
 * content animation callbacks do nothing, so this view adds no animation of its own when the
 * snackbar shows or hides.
 */
package com.main.coreai.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback

import app.di.LayoutIds
import app.di.ViewIds

class CustomSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    private val messageView: TextView

    init {
        // Inflation has to come first so that the txtMessage view exists when findViewById runs.
        inflate(context, LayoutIds.layoutCustomSnackbar, this)
        messageView = findViewById<TextView>(ViewIds.txtMessage)
    }

    override fun animateContentIn(delay: Int, duration: Int) {

    }

    override fun animateContentOut(delay: Int, duration: Int) {

    }

    fun setMessage(message: String) {
        messageView.text = message
    }
}
