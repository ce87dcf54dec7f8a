package app.gallery.data

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The device's photos as the pickers show them: folders (MediaStore buckets) and the photos of one
 * folder, newest first.
 */
class ImageFolderRepository(private val context: Context) {

    /**
     * One entry per bucket that holds images; its thumbnail is the bucket's newest photo.
     */
    fun fetchAll(): List<AlbumFolder> {
        val folders = LinkedHashMap<String, AlbumFolder>()
        for (photo in queryImages(null, Int.MAX_VALUE)) {
            val folder = folders[photo.bucketId]
            folders[photo.bucketId] = folder?.copy(photoCount = folder.photoCount + 1)
                ?: AlbumFolder(photo.bucketId, photo.bucketName, photo.item.path, 1)
        }
        return folders.values.toList()
    }

    /**
     * The photos of the folder with this bucket id, or of every folder when it is null, newest
     * first and at most [limit] of them.
     */
    fun getImagesInFolder(folderId: String?, limit: Int = Int.MAX_VALUE): Flow<List<ImageItem>> = flow {
        emit(queryImages(folderId, limit).map { it.item })
    }

    private class Row(val bucketId: String, val bucketName: String, val item: ImageItem)

    private fun queryImages(bucketId: String?, limit: Int): List<Row> {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        val selection = bucketId?.let { "${MediaStore.Images.Media.BUCKET_ID} = ?" }
        val args = bucketId?.let { arrayOf(it) }
        val rows = ArrayList<Row>()
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (rows.size < limit && cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                rows.add(Row(cursor.getString(2) ?: "", cursor.getString(3) ?: "", ImageItem(cursor.getString(1) ?: "", uri)))
            }
        }
        return rows
    }
}
