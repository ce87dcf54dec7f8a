package entity

/**
 * A style chosen for an avatar session, with the images generated for it.
 */
data class AvatarStyle(
    val id: String,
    val name: String,
    val images: List<String>
)
