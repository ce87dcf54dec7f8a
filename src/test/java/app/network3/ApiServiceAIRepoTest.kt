/*
 * Runs ApiServiceAIRepo against the StandIn server and checks its image results by reading pixels.
 * Each test draws the same 40x30 white photo with a black square, so the expected sizes and
 * brightness follow from known coordinates. For enhance, Left carries the file and Right an error
 * pair whose first value is a code. For segmentation and removal, Right carries the value. The
 * last test stops the server to reach the network-failure branch.
 */
package app.network3

import app.either.Left
import app.either.Right
import app.model2.AiSyneVanRequest
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import server.StandIn

/** Expand, enhance and remove object through the app's ImageService client and the server stand-in. */
@RunWith(StandIn.Runner::class)
class ApiServiceAIRepoTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy, so the client is created on first use inside a test.
     */
    private val repo by lazy { ApiServiceAIRepo(ApiClient.createService()) }

    /** A white photo with a black square at (10..19, 5..14). */
    private fun photo(): File {
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 40) for (y in 0 until 30) {
            image.setRGB(x, y, if (x in 10..19 && y in 5..14) Color.BLACK.rgb else Color.WHITE.rgb)
        }
        return folder.newFile("photo.png").also { ImageIO.write(image, "png", it) }
    }

    /**
     * Sums red, green and blue, so pure black gives 0 and pure white gives 765. The tests treat
     * under 100 as dark and over 600 as light.
     */
    private fun brightness(image: BufferedImage, x: Int, y: Int) = Color(image.getRGB(x, y)).run { red + green + blue }

    @Test
    fun enhanceGivesThePhotoBackAtTwiceItsSize() = runBlocking {
        val result = repo.enhanceImage(folder.newFolder(), photo(), forceRefresh = true).first()
        val enhanced = ImageIO.read((result as Left).value)
        assertEquals(80 to 60, enhanced.width to enhanced.height)
        // At twice the size, (30,20) maps back to (15,10), which is inside the square, and (70,50)
        // maps to (35,25), which is outside it.
        assertTrue(brightness(enhanced, 30, 20) < 100 && brightness(enhanced, 70, 50) > 600)
    }

    @Test
    fun segmentFindsTheSquareAndRemovingItLeavesTheBackground() = runBlocking {
        val photo = photo()
        val objects = (repo.getSegmentObject(photo) as Right).value
        // Box edges are inclusive: x runs 10..19 and y runs 5..14, matching the pixels drawn in
        // photo().
        assertEquals(listOf(listOf(10, 5, 19, 14)), objects.map { listOf(it.xLeft, it.yTop, it.xRight, it.yBottom) })

        val mask = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        // The mask is white exactly over the square and black elsewhere.
        for (x in 10..19) for (y in 5..14) mask.setRGB(x, y, Color.WHITE.rgb)
        val maskFile = folder.newFile("mask.png").also { ImageIO.write(mask, "png", it) }
        val result = repo.removeObject(folder.newFolder(), photo, maskFile, null)
        val cleaned = ImageIO.read((result as Right).value)
        // (15,10) lay in the black square; after removal it must be light like the surrounding
        // background.
        assertTrue(brightness(cleaned, 15, 10) > 600)
    }

    @Test
    fun expandGrowsThePhotoBySideScales() = runBlocking {
        val request = AiSyneVanRequest(fileSource = photo(), fileDestination = folder.newFolder(), leftScale = 0.5f, rightScale = 0f, upScale = 0f, downScale = 0.2f)
        var expanded: File? = null
        repo.generateSyneVan(request, { expanded = it }, { code, message -> throw AssertionError("$code $message") })
        val image = ImageIO.read(expanded)
        // Scales are fractions of the source size: width 40 + 40*0.5 + 0 = 60, and height 30 + 0 +
        // 30*0.2 = 36.
        assertEquals(60 to 36, image.width to image.height)
        // The left side gains 20 px, so the square's x range 10..19 moves to 30..39. That puts
        // (35,10) inside the square and (5,10) in the added strip.
        assertTrue(brightness(image, 35, 10) < 100 && brightness(image, 5, 10) > 600)
    }

    @Test
    fun aServerErrorAndANetworkFailureReachTheErrorPaths() = runBlocking {
        val notAnImage = folder.newFile("note.png").apply { writeText("not an image") }
        // A text file sent as an image makes the server answer with an error, which enhance
        // reports as Right with 422 as its first value.
        assertEquals(422, ((repo.enhanceImage(folder.newFolder(), notAnImage, true).first()) as Right).value.first)

        StandIn.stop()
        // With the server stopped nothing answers, so the same call now reports 1000 instead of a
        // server code.
        assertEquals(1000, ((repo.enhanceImage(folder.newFolder(), photo(), true).first()) as Right).value.first)
    }
}
