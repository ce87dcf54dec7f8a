package regenerate

import android.app.AlertDialog
import android.content.Context
import com.elrino.artimindchatbox.R

/**
 * Asks before a result is generated again with the same style and ratio; keepPremium runs only on
 * confirm. ratioSize is the result's layout ratio, such as "W, 1:1" or "H, 16:9".
 */
class RegenerateDialog(
    private val context: Context,
    private val ratioSize: String,
    private val photoName: String,
    private val keepPremium: () -> Unit
) {
    fun show() {
        val ratio = ratioSize.substringAfter(", ")
        AlertDialog.Builder(context)
            .setTitle(R.string.p7_regenerate_title)
            .setMessage(context.getString(R.string.p7_regenerate_message, photoName, ratio))
            .setPositiveButton(R.string.p7_regenerate_confirm) { _, _ -> keepPremium() }
            .setNegativeButton(R.string.p7_regenerate_cancel, null)
            .show()
    }
}
