/*
 * Saves image files through LocalFileRepository under Robolectric and inspects the single insert
 * recorded by the shadow content resolver. The checks cover the target collection, display name,
 * relative path and stored MIME type. Source files are real PNG or JPEG images written with
 * ImageIO into a temporary folder.
 */
package app.repository

import android.provider.MediaStore
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A result saved through FileStorage lands in the media store's Pictures, under its own name. */
@RunWith(RobolectricTestRunner::class)
class LocalFileRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun saveImageWritesTheResultIntoPictures() = runBlocking {
        val result = folder.newFile("result_1.png").also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }
        val context = RuntimeEnvironment.getApplication()
        val uri = LocalFileRepository(context).saveImage(result.path, true)
        assertNotNull(uri)
        // single() fails if the save inserted no row or several rows.
        val inserted = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserted.uri)
        // The display name keeps the source file's name, extension included.
        assertEquals("result_1.png", inserted.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures", inserted.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun aJpegResultIsListedWithTheTypeOfTheBytesWritten() = runBlocking {
        val result = folder.newFile("result_2.jpg").also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val context = RuntimeEnvironment.getApplication()
        assertNotNull(LocalFileRepository(context).saveImage(result.path, true))
        val inserted = shadowOf(context.contentResolver).insertStatements.single()
        // The row says image/png for a .jpg source, so the type follows the bytes the save writes
        // rather than the source's name or format.
        assertEquals("image/png", inserted.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }
}
