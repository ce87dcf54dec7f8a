/*
 * Callbacks from the photo result list: selection changed, retry of a failed card, and a tapped
 * card coming into focus.
 */
package app.fashion.ui

import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult

interface PhotoResultListener {
    fun onPhotoSelected(position: Int, result: FashionStyleResult)

    fun onPhotoRetry(
        position: Int,
        result: FashionStyleResult
    )

    fun onPhotoFocused(
        position: Int,
        style: FashionStyleResult
    )

}
