package app.bitmap

import android.content.Context
import android.widget.Toast

/**
 *
 * Shows a [Toast] for a shorter interval of time.
 *
 * @param resourceId String resource id of the text to show as Toast.
 */
fun Context.showToast(resourceId: Int) {
    // The text is resolved here, so an unknown resourceId throws Resources.NotFoundException.
    Toast.makeText(
        this, this.getString(resourceId), Toast.LENGTH_SHORT
    ).show()
}
