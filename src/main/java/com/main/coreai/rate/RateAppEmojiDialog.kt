package com.main.coreai.rate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import com.main.coreai.R

/**
 * Asks for a star rating with an optional review. Rate hands both to the listener; Maybe later
 * tells it the user declined. Either way the dialog closes.
 */
class RateAppEmojiDialog(
    context: Context,
    private val callbackListener: CallbackListener
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rate_app_emoji)
        setCancelable(false)
        val ratingBar = findViewById<RatingBar>(R.id.rating_bar)
        val feedback = findViewById<EditText>(R.id.edt_feedback)
        val rate = findViewById<Button>(R.id.btn_rate)
        rate.isEnabled = ratingBar.rating > 0
        ratingBar.setOnRatingBarChangeListener { _, rating, _ -> rate.isEnabled = rating > 0 }
        rate.setOnClickListener {
            dismiss()
            callbackListener.onRating(ratingBar.rating, feedback.text.toString())
        }
        findViewById<Button>(R.id.btn_maybe_later).setOnClickListener {
            dismiss()
            callbackListener.onMaybeLater()
        }
    }
}
