/*
 * Holds the editing session's state in one shared instance: ratio, image and result paths, current
 * screen, style choices, bitmap, prompt and photo. Callers read and write the fields directly,
 * with no locking. createSamplePhoto builds a Photo whose two path arguments both resolve to
 * sample_photo.webp in the app's files directory.
 */
package app.analytics2

import android.content.Context
import android.graphics.Bitmap
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.Photo
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import java.io.File

class PhotoManager {
    var ratio: RatioEnum = RatioEnum.RATIO_1_1
    var imagePath: String? = null
    var screen: EditorScreen = EditorScreen.AI_GENERATOR
    private var mode: AiMode = AiMode.AI_SELECTION
    var styleCategory: StyleCategory? = null
    var styleModel: StyleModel? = null
    var bitmap: Bitmap? = null
    val styles = arrayListOf<FashionStyle>()
    var fashionStyle: FashionStyle? = null
    var prompt = ""
    var resultPath: String? = null
    private val supportedFormats = listOf(".png",".jpg",".webp",".jpeg")
    private val TAG = "PhotoManager"
    /**
     * Becomes true on the first non-null photo and is never reset, even if photo is later set to
     * null.
     */
    private var photoSet = false
    var photo: Photo? = null
        set(value) {
            field = value
            if (value != null){
                photoSet = true
            }
        }
    /**
     * Width-to-height pair, 9 by 16 by default.
     */
    var customRatio = Pair(9,16)

    companion object {
        private val INSTANCE = PhotoManager()
        fun getInstance() = INSTANCE
    }

    /**
     * With no filePath given, this resolves to filesDir/sample_photo.webp.
     */
    private fun resolveFilePath(context: Context, filePath: String = "sample_photo.webp"): String {
        return File(context.filesDir, filePath).path
    }

    fun createSamplePhoto(context: Context): Photo{
        return Photo(
            "sample",
            resolveFilePath(context),
            null,
            resolveFilePath(context),
            true
        )
    }

}
