package com.main.coreai.rate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.main.coreai.R

/**
 * Asks a user who rated low what went wrong; Send closes the dialog and runs onFeedback.
 */
class RateFeedbackDialog(
    context: Context,
    private val onFeedback: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rate_feedback)
        setCancelable(false)
        findViewById<Button>(R.id.btn_send_feedback).setOnClickListener {
            dismiss()
            onFeedback()
        }
    }
}
