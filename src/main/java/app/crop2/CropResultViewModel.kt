/*
 * Holds a crop result read from an intent's extras: a parsed result URI and an aspect ratio that
 * starts at 1:1.
 */
package app.crop2

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel

class CropResultViewModel : ViewModel() {

    private var resultUri: Uri? = null
    private var ratioWidth: Int = 1
    private var ratioHeight: Int = 1

    fun readResultIntent(intent: Intent) {
        resultUri = intent.extras?.getString("resultUri")?.let { Uri.parse(it) }
        // Bundle.getInt returns 0 for a missing key, so the previous ratio is kept only when the
        // intent has no extras at all.
        ratioWidth = intent.extras?.getInt("ratioWidth") ?: ratioWidth
        ratioHeight = intent.extras?.getInt("ratioHeight") ?: ratioHeight
    }

    fun getResultUri(): Uri? {
        return resultUri
    }
    fun getRatioWidth(): Int {
        return ratioWidth
    }
    fun getRatioHeight(): Int {
        return ratioHeight
    }

}
