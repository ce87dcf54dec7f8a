/*
 * Shows a full-screen loading dialog that the user cannot dismiss, inflated from an injected
 * layout id and themed with an injected style.
 */
package com.elrino.artimindchatbox.classes.us.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.di.IdsExtra
import app.di.LayoutIds
import com.elrino.artimindchatbox.utils.WindowUtils

class LoadingDialogFragment : DialogFragment() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable off, back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        // setStyle takes effect only if it is called before the dialog is created, which happens
        // after onCreate.
        setStyle(STYLE_NORMAL, IdsExtra.loadingDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.dialogLoading, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is running, so the layout and immersive mode are
        // applied here on every start.
        dialog?.window?.apply {
            WindowUtils.setLayoutNoLimits(this)
            WindowUtils.setImmersiveMode(this)
        }
    }
}
