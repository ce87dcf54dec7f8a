package generate

import aspectratio.AspectRatio
import com.main.coreai.model.Photo
import com.main.coreai.model.StyleModel

/**
 * What the editor before generation shows: the picked photo, the chosen style and its position in
 * the style list, and the crop ratio. Null means nothing has been chosen yet.
 */
data class GeneratePhotoUiState(
    val selectedStyle: StyleModel? = null,
    val pickedPhoto: Photo? = null,
    val aspectRatioSelected: AspectRatio = AspectRatio.ASPECT_FREE,
    val selectedStylePosition: Int? = null,
) {
    /** The ratio the crop view is set to, stored as aspectRatioSelected. */
    val aspectRatio: AspectRatio get() = aspectRatioSelected
}
