/*
 * Queries a MediaStore collection and turns each row into a MediaEntry through a cold flow. The
 * query runs only when the flow is collected, on the IO dispatcher. The cursor closes when the
 * loop ends or collection stops. Both public methods run the same query and mapping.
 */
package syncer

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import entity.MediaEntry
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Reads a volume's MediaStore rows into media entries, one per row, as the flow is collected. */
class ExternalSyncer(private val context: Context) {

    fun synthesizeMedia(
        uri: Uri,
        volumeName: String,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Flow<MediaEntry> = synthesize(uri, volumeName, selection, selectionArgs)

    fun synthesizeFiles(
        uri: Uri,
        volumeName: String,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Flow<MediaEntry> = synthesize(uri, volumeName, selection, selectionArgs)

    private fun synthesize(
        uri: Uri,
        volumeName: String,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Flow<MediaEntry> = flow {
        // A null cursor makes the flow complete with no entries. A null sort order leaves row
        // order to the provider.
        context.contentResolver.query(uri, PROJECTION, selection, selectionArgs, null)?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            // Column indexes are looked up once, before the loop. Each column is in PROJECTION, so
            // the throwing lookup finds it.
            val name = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val mimeType = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            val size = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            val dateModified = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
            // The cursor starts before the first row, so an empty result emits nothing.
            while (cursor.moveToNext()) {
                // Each entry's uri is the collection uri with the row id appended; for example, id
                // 42 gives the collection uri ending in /42.
                emit(
                    MediaEntry(
                        uri = ContentUris.withAppendedId(uri, cursor.getLong(id)),
                        volumeName = volumeName,
                        displayName = cursor.getString(name),
                        mimeType = cursor.getString(mimeType),
                        size = cursor.getLong(size),
                        // The MediaStore keeps this date in seconds.
                        dateModified = if (cursor.isNull(dateModified)) null else Date(cursor.getLong(dateModified) * 1000),
                    )
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    private companion object {
        // Lists exactly the five columns the loop reads, so the query fetches no others.
        val PROJECTION = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
        )
    }
}
