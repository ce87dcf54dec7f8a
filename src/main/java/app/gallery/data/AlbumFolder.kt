package app.gallery.data

/**
 * One gallery folder (a MediaStore bucket): its id, name, the newest photo as thumbnail and how
 * many photos it holds.
 */
data class AlbumFolder(
    val id: String?,
    val name: String,
    val thumbnail: String,
    val photoCount: Int
)
