/*
 * Data-class image model whose GIF is referenced by a string.
 */
package imagemodel

data class OBGifImageModel(
    override val name: Int,
    val gifDrawable: String
) : ImageModel(name)
