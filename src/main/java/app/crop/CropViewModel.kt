/*
 * Holds crop settings read from an Intent's extras; the ratios default to 1 and the result Uri to
 * null.
 */
package app.crop

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel

class CropViewModel : ViewModel() {
    private var ratioWidth: Int = 1
    private var ratioHeight: Int = 1
    private var resultUri: Uri? = null
    fun loadFromIntent(intent: Intent) {
        resultUri = intent.extras?.getString("resultUri")?.let { Uri.parse(it) }
        // When extras exist but lack the key, getInt gives 0. The prior value survives only when
        // extras is null.
        ratioWidth = intent.extras?.getInt("ratioWidth") ?: ratioWidth
        ratioHeight = intent.extras?.getInt("ratioHeight") ?: ratioHeight
    }
    fun getRatioHeight(): Int = ratioHeight
    fun getRatioWidth(): Int = ratioWidth
    fun getResultUri(): Uri? = resultUri
}
