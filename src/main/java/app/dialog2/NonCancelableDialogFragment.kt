/*
 * Hosts a fixed layout in a dialog that back presses and outside taps can't close, so it closes
 * only when code dismisses it. It draws the dialog fullscreen and immersive each time it starts.
 */
package app.dialog2

import app.di.LayoutIds
import app.di.Styles
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.media.WindowUtils

class NonCancelableDialogFragment : DialogFragment() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        // setStyle must run here, before the fragment builds its dialog, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, Styles.NonCancelableDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.NonCancelableDialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            WindowUtils.enableFullscreenLayout(window)
            WindowUtils.setImmersiveMode(window)
        }

    }
}
