package croprequest

import android.net.Uri
import aspectratio.AspectRatio

/** A photo to crop and the ratio its crop is locked to. */
class CropRequest(private val uri: Uri, private val ratio: AspectRatio) {
    fun uri(): Uri = uri

    fun ratio(): AspectRatio = ratio
}
