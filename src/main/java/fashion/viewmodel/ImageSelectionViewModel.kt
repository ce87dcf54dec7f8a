/*
 * Keeps a list of picked images, each Uri wrapped as a successful result with empty style fields,
 * plus at most one selected entry.
 */
package fashion.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult

class ImageSelectionViewModel : ViewModel() {

    val items: MutableList<FashionStyleResult> = mutableListOf()
    var selected: FashionStyleResult? = null

    /**
     * Appends to items rather than replacing them, and a Uri without a path gets an empty
     * originalPath.
     */
    fun addUris(uris: List<Uri>) {
        if (uris.isEmpty()) return
        items += uris.map {
            FashionStyleResult(
                styleId = "",
                styleName = "",
                originalPath = it.path.orEmpty(),
                generateUri = it,
                status = FashionStyleResult.SUCCESS
            )
        }
    }
}
