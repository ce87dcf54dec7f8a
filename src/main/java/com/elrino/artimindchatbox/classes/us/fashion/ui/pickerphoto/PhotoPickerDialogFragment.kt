/*
 * Shows a cancelable dialog whose whole content is the Compose tips card from UnderstandButton,
 * and records in AppPreferences that the photo tips were seen. Tapping the card's button logs a
 * tips-button event and then dismisses. Every way out (the button, back, or a tap outside) tears
 * the view down, so onDestroyView is where the flag is set.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto

import app.analytics.FashionEvents
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.elrino.artimindchatbox.utils.AppPreferences

class PhotoPickerDialogFragment : DialogFragment() {

    companion object {
        fun create(): PhotoPickerDialogFragment = PhotoPickerDialogFragment()
    }

    private fun markSeen() {
        AppPreferences.getInstance().isShowTipsPhoto = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps and back both close the dialog without logging the button event, but they
        // still reach onDestroyView, so the tips are marked seen either way.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // A transparent window background lets the rounded corners of the dark Compose card show,
        // not a default dialog frame around it.
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Thiết lập chiến lược thành phần để được hủy bỏ khi chúng ta bị hủy bỏ
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                UnderstandButton(onUnderStand = {
                    FashionEvents.trackTipsButtonClick()
                    dismiss()
                })
            }
        }
    }

    /**
     * This runs on every teardown of the view, not just a dismiss, so markSeen may run more than
     * once; repeated writes just set the same true value.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        markSeen()
    }
}
