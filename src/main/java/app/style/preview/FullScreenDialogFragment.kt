/*
 * Hosts a non-cancelable full-screen dialog fragment with a fixed layout and applies WindowUtils
 * settings to its window on each start. Its show() falls back to a state-loss-tolerant add when
 * the normal show throws.
 */
package app.style.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.di.IdsExtra
import app.di.LayoutIds
import com.elrino.artimindchatbox.utils.WindowUtils

class FullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches will not dismiss it.
        isCancelable = false
        setStyle(STYLE_NORMAL, IdsExtra.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.dialog_full_screen, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so the settings are applied here.
        dialog?.window?.let {
            WindowUtils.setLayoutNoLimits(it)
            WindowUtils.setImmersiveMode(it)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (isAdded) {
                manager.beginTransaction().remove(this).commit()
            }
            // super.show uses a normal commit, which throws IllegalStateException once the host
            // has saved its state.
            super.show(manager, tag)
        } catch (e: Exception) {
            // Fall back to adding the fragment directly when the regular show fails
            if (!isAdded) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            }
        }
    }

    companion object
}
