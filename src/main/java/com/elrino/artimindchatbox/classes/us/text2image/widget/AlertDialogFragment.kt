/*
 * Shows a two-button dialog whose four texts travel in the fragment's arguments bundle, while its
 * two click callbacks are set as plain fields by newInstance. onCreate copies the bundle into
 * fields, and onCreateView inflates the binding over a transparent window background.
 * onViewCreated then pushes the texts into the views and attaches the click handlers, and onStart
 * applies the WindowUtils layout and immersive settings to the dialog window. Each click dismisses
 * the dialog before running its callback.
 */
package com.elrino.artimindchatbox.classes.us.text2image.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.elrino.artimindchatbox.utils.WindowUtils
import app.ui.binding.TwoButtonDialogBinding

/**
 * Instances are meant to be created through newInstance.
 */
class AlertDialogFragment : DialogFragment() {
    /**
     * Each text defaults to an empty string, which is what the views show when the arguments are
     * absent.
     */
    private var title: String = ""
    private var content: String = ""
    private var textNegative: String = ""
    private var textPositive: String = ""
    /**
     * The callbacks default to no-ops and are assigned only in newInstance, outside the arguments
     * bundle.
     */
    private var onClickNegative: () -> Unit = { }
    private var onClickPositive: () -> Unit = { }
    /**
     * The binding is non-null only between onCreateView and onDestroyView; every access uses safe
     * calls, so calls outside that span do nothing.
     */
    private var binding: TwoButtonDialogBinding? = null

    /**
     * With no arguments the fields keep their current values; a missing key falls back to an empty
     * string.
     */
    private fun readArguments() {
        arguments?.run {
            title = getString(ARG_TITLE, "")
            content = getString(ARG_CONTENT, "")
            textPositive = getString(ARG_TEXT_POSITIVE, "")
            textNegative = getString(ARG_TEXT_NEGATIVE, "")
        }
    }

    private fun bindClickListeners() {
        binding?.positiveButton?.setOnClickListener(this::onNegativeClicked)
        binding?.negativeButton?.setOnClickListener(this::onPositiveClicked)
    }

    private fun onNegativeClicked(v: View) {
        // Dismissal is requested first, so the callback runs while the dialog is already closing.
        dismiss()
        onClickNegative.invoke()
    }

    private fun onPositiveClicked(v: View) {
        dismiss()
        onClickPositive.invoke()
    }

    private fun bindTexts() {
        binding?.messageText?.text = title
        binding?.titleText?.text = content
        binding?.positiveButton?.text = textNegative
        binding?.negativeButton?.text = textPositive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are read here, before onViewCreated calls bindTexts, so the views get the
        // bundle values.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToParent is false because DialogFragment places the returned view in the dialog
        // itself.
        binding = TwoButtonDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed views, since the fragment can
        // outlive its view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied in onStart, when the dialog window exists.
        dialog?.window?.run {
            WindowUtils.setLayoutNoLimits(this)
            WindowUtils.setImmersiveMode(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        bindClickListeners()
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_CONTENT = "ARG_CONTENT"
        private const val ARG_TEXT_NEGATIVE = "ARG_TEXT_NEGATIVE"
        private const val ARG_TEXT_POSITIVE = "ARG_TEXT_POSITIVE"

        fun newInstance(
            title: String,
            content: String,
            textNegative: String,
            textPositive: String,
            onClickNegative: () -> Unit,
            onClickPositive: () -> Unit,
        ) = AlertDialogFragment().apply {
            // Only the texts go into the bundle; the callbacks are assigned directly on the new
            // instance.
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_CONTENT to content,
                ARG_TEXT_NEGATIVE to textNegative,
                ARG_TEXT_POSITIVE to textPositive,
            )
            this.onClickNegative = onClickNegative
            this.onClickPositive = onClickPositive
        }
    }
}
