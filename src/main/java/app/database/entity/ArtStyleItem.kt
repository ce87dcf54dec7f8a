package app.database.entity

/**
 * A style category as the screens list it.
 */
data class ArtStyleItem(
    val id: String,
    val name: String,
    val type: String
)
