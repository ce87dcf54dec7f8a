/*
 * Shows a non-cancelable, centered dialog whose icon, texts and two button actions are chosen from
 * either a server error string or a numeric error code. onCreate removes the title, makes the
 * window background transparent, inflates the layout, binds the views and then chooses a state.
 * onStart sets the width and dim level each time the dialog starts. selectState maps the inputs to
 * one of five state constants, and showState fills the bound views for that state. Depending on
 * the state, the buttons end the process, dismiss the dialog, or open a Play Store page or the
 * device settings.
 */
package com.elrino.integrity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import kotlin.system.exitProcess
import com.elrino.artimindchatbox.R

/**
 * bundleId is placed into the Play Store URLs, and a non-blank errorCodeServer takes precedence
 * over errorCode in selectState.
 */
internal class IntegrityWarningDialog(
    context: Context,
    private val bundleId: String,
    private val errorCodeServer: String,
    private val errorCode: Int
) : Dialog(context) {

    private lateinit var imgIcon: ImageView
    private lateinit var txtWarning: TextView
    private lateinit var txtTitle: TextView
    private lateinit var txtContent: TextView
    private lateinit var txtLinkStore: TextView
    private lateinit var txtDecline: TextView
    private lateinit var txtAccept: TextView

    /**
     * These constants are only compared inside showState's when, so their values only need to be
     * distinct.
     */
    private val STATE_UNLICENSED = 0x00
    private val STATE_ALLOWED = 0x01
    private val STATE_HTML_WARNING = 0x02
    private val STATE_NO_GMS = 0x03
    private val STATE_RETRY = 0x04

    private var statusMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This call must come before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This full-width layout is temporary, since onStart replaces the width with 90
            // percent of the screen.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

        setContentView(R.layout.app_integrity_warning_dialog_layout)

        // bindViews must run before selectState, because showState writes to the lateinit views
        // and would throw UninitializedPropertyAccessException if they were still unset.
        bindViews()
        selectState()
    }

    override fun onStart() {
        super.onStart()
        // Because the dialog is not cancelable, the back button and touches outside it do nothing,
        // so it closes only through a button handler that calls dismiss or exitProcess.
        setCancelable(false)

        // For example, a screen 1080 px wide gives 972.0, and toInt truncates any fraction.
        val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setDimAmount(0.3f)
    }

    private fun bindViews() {
        imgIcon = findViewById(R.id.imageView)
        txtWarning = findViewById(R.id.txtWarning)
        txtTitle = findViewById(R.id.txtTitle)
        txtContent = findViewById(R.id.txtContent)
        txtLinkStore = findViewById(R.id.txtLinkStore)
        txtDecline = findViewById(R.id.txtDecline)
        txtAccept = findViewById(R.id.txtAccept)

        // The link label is filled for every state, but the NO_GMS, HTML_WARNING and RETRY states
        // hide it.
        txtLinkStore.text = "https://play.google.com/store/apps/details?id=$bundleId"
    }

    private fun showState(state: Int) {
        when (state) {
            STATE_UNLICENSED -> {
                imgIcon.setImageResource(R.drawable.app_integrity_warning)
                txtWarning.visibility = View.VISIBLE
                txtTitle.text = context.getString(R.string.app_integrity_title_unlicensed)
                txtContent.text = context.getString(R.string.app_integrity_play_store_not_licensed)
                // exitProcess(0) ends the whole app process, not just this dialog or its activity.
                txtDecline.setOnClickListener { exitProcess(0) }
                txtAccept.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$bundleId")))
                }
            }

            STATE_ALLOWED -> {
                imgIcon.setImageResource(R.drawable.app_integrity_ok)
                txtWarning.visibility = View.GONE
                txtTitle.text = context.getString(R.string.app_integrity_title_success)
                txtContent.text = context.getString(R.string.app_integrity_app_can_run)
                txtDecline.setOnClickListener { dismiss() }
                txtAccept.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$bundleId")))
                }
            }

            STATE_NO_GMS -> {
                imgIcon.setImageResource(R.drawable.app_integrity_warning)
                txtWarning.visibility = View.VISIBLE
                // The link is hidden here because Accept opens the Play services listing instead
                // of this app's page.
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.app_integrity_title_no_gms)
                txtContent.text = context.getString(R.string.app_integrity_google_play_service_need_install)
                txtDecline.setOnClickListener { exitProcess(0) }
                txtAccept.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")))
                }
            }

            STATE_HTML_WARNING -> {
                imgIcon.setImageResource(R.drawable.app_integrity_warning)
                txtWarning.visibility = View.VISIBLE
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.app_integrity_title_no_gms)

                // The separator flags end each listed block element with a single line break
                // instead of a blank line, and this two-argument fromHtml overload requires API 24
                // or higher.
                val html = Html.fromHtml(
                    context.resources.getString(R.string.app_integrity_suspicious_detected_message),
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )

                txtContent.text = html
                txtDecline.setOnClickListener { exitProcess(0) }
                txtAccept.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store")))
                }
            }

            STATE_RETRY -> {
                imgIcon.setImageResource(R.drawable.app_integrity_warning)
                txtWarning.visibility = View.VISIBLE
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.app_integrity_title_success)
                txtContent.text = context.getString(R.string.app_integrity_require_login_google_play)
                txtDecline.setOnClickListener { dismiss() }
                txtAccept.setOnClickListener {
                    // Accept opens the top-level system settings screen rather than a Play Store
                    // page.
                    context.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
    }

    private fun selectState() {
        // Ưu tiên errorCodeServer nếu có
        if (errorCodeServer.isNotBlank()) {
            // When errorCodeServer is non-blank it decides alone: only this exact string shows a
            // state, and any other non-blank value returns without calling showState, which leaves
            // the views as the layout inflated them.
            if (errorCodeServer == "integrity-token.unlicensed") showState(STATE_UNLICENSED)
            return
        }

        // Several codes share one state. For example, both -2 and -7 give STATE_UNLICENSED, and
        // both -1 and -9 give STATE_HTML_WARNING. Any code not listed calls no showState, so the
        // views stay as inflated.
        when (errorCode) {
            -100 -> showState(STATE_ALLOWED)
            -1   -> showState(STATE_HTML_WARNING)
            -2   -> showState(STATE_UNLICENSED)
            -3   -> showState(STATE_RETRY)
            -7   -> showState(STATE_UNLICENSED)
            -9   -> showState(STATE_HTML_WARNING)
            -15  -> showState(STATE_NO_GMS)
        }
    }
}
