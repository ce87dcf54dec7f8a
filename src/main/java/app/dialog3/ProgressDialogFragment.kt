package app.dialog3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.bitmap.WindowImmersion
import app.databinding.LottieViewBinding
import app.di.Styles

/**
 * Hosts a non-cancelable dialog fragment that shows an animation view in a full-screen, immersive
 * window. onCreate sets the flags and the style before the dialog exists, onCreateView inflates
 * the view, and onStart adjusts the dialog window. show falls back to adding the fragment in a
 * plain transaction when the regular show throws.
 */
class ProgressDialogFragment : DialogFragment() {
    private var binding: LottieViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        // setStyle takes effect only if it is called before the dialog is created, which happens
        // after onCreate.
        setStyle(STYLE_NORMAL, Styles.PROGRESS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LottieViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist only from this point on, which is why the window changes
        // are made here and not in onCreate.
        dialog?.window?.let {
            WindowImmersion.setFullscreen(it)
            WindowImmersion.applyImmersive(it)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            manager.beginTransaction().add(this@ProgressDialogFragment, tag).commit()
        }
    }

    companion object
}
