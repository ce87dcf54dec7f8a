package download

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.di.StringRes
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity

/**
 * The download choice of the US result screen for a locked style: the standard photo is saved
 * through the screen's own save path; the ratio is shown with the photo's name.
 */
class UsDownloadPhotoDialog() : DialogFragment() {

    // Kept in the arguments, so the framework's re-creation through the no-argument constructor
    // restores them.
    constructor(imagePath: String, ratioSize: String) : this() {
        arguments = bundleOf("imagePath" to imagePath, "ratioSize" to ratioSize)
    }

    private val imagePath: String get() = requireArguments().getString("imagePath").orEmpty()
    private val ratioSize: String get() = requireArguments().getString("ratioSize").orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(StringRes.download)
            .setMessage("${imagePath.substringAfterLast('/')} ($ratioSize)")
            .setPositiveButton(StringRes.download) { _, _ ->
                (activity as? UsResultActivity)?.onDownloadStandardPhoto()
            }
            .setNegativeButton(StringRes.cancel, null)
            .create()
}
