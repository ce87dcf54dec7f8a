package model

import media.ImageClip

/**
 * One picture of a video template, as the template data gives it: duration in seconds, the
 * transition that leads to the next picture and, once a photo is chosen, the image shown.
 * isPhoto segments show the generated photo, the others the user's cropped original.
 */
class SegmentData(
    var id: String = "",
    var name: String = "",
    var duration: Float = 0f,
    var trim: Trim? = null,
    var transition: String = "",
    var isPhoto: Boolean = false,
    var imagePath: String = "",
    var width: Int = 0,
    var height: Int = 0,
) {
    val clip: ImageClip
        get() = ImageClip(imagePath, width, height, transition)
}
