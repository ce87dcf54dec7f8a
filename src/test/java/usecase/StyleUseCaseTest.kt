/*
 * Runs StyleUseCase's network calls against the server process that StandIn.Runner starts before
 * each test, and reads each Observable with blockingFirst. The helpers text and part build the
 * multipart pieces that generate takes. The TemporaryFolder rule gives each test new files and
 * deletes them afterwards. The error test stops the server partway through, so its second call
 * finds nothing answering.
 */
package usecase

import com.main.coreai.network.api.errorObservable.RetrofitException
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import server.StandIn

/** The style catalogue and generation from a photo, against the server stand-in. */
@RunWith(StandIn.Runner::class)
class StyleUseCaseTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    private fun part(file: File) = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/png".toMediaType()))

    @Test
    fun catalogueListsComeByTheirStyleType() {
        val useCase = StyleUseCase.instance
        assertEquals(listOf("Anime", "Painting"), useCase.getCategories("imageToImage", "US").blockingFirst().data!!.items!!.map { it.name })
        assertEquals(listOf("Fashion Banner", "Street"), useCase.getFashionStyles("aiFashion", "US").blockingFirst().data!!.items!!.map { it.name })
        assertEquals(listOf("Misty Forest", "Calm Sea"), useCase.fetchCategories("US").blockingFirst().data!!.items!!.flatMap { it.styles!! }.map { it.name })
    }

    @Test
    fun generateGivesThePhotoInTheStyle() {
        // The photo is black with one white pixel at (3, 3), so the result can be checked at that
        // spot. The 24 by 16 size shows whether the output keeps the input's size.
        val photo = BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 3, Color.WHITE.rgb) }
        val file = folder.newFile("photo.png").also { ImageIO.write(photo, "png", it) }
        val body = StyleUseCase.instance.generate(part(file), text("style-oil"), text("oil painting")).blockingFirst()
        val result = ImageIO.read(body.byteStream())
        assertEquals(24 to 16, result.width to result.height)
        // The white spot must still differ from the corner after styling.
        assertNotEquals(result.getRGB(0, 0), result.getRGB(3, 3))
    }

    @Test
    fun aServerErrorAndANetworkFailureArriveAsRetrofitExceptions() {
        // The file holds text under a .png name, and the request has no style id and an empty
        // prompt, so the server refuses it.
        val note = folder.newFile("note.png").apply { writeText("not a photo") }
        // materialize turns the error into a notification, so blockingFirst returns the error
        // instead of throwing it.
        val refused = StyleUseCase.instance.generate(part(note), null, text("")).materialize().blockingFirst().error
        assertEquals(RetrofitException.ErrorKind.HTTP_422_WITH_DATA, (refused as RetrofitException).kind)

        // From here on, calls fail before any HTTP reply arrives, and RetrofitException reports
        // that as NETWORK.
        StandIn.stop()
        val lost = StyleUseCase.instance.getCategories("imageToImage", "US").materialize().blockingFirst().error
        assertEquals(RetrofitException.ErrorKind.NETWORK, (lost as RetrofitException).kind)
    }
}
