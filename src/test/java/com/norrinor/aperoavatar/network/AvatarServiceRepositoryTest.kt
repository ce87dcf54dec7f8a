/*
 * Calls the avatar repository against the server StandIn runner. Photos are uploaded, avatars are
 * generated for that session, and one avatar image is downloaded. Refused files, unknown sessions
 * and a stopped server must come back as the exceptions the screens handle.
 */
package com.norrinor.aperoavatar.network

import com.norrinor.aperoavatar.model.AiAvatarGenerateRequest
import com.norrinor.aperoavatar.model.NotiMessageRequest
import com.norrinor.aperoavatar.network.exception.CommonAvatarException
import com.norrinor.aperoavatar.network.exception.NoInternetConnection
import com.norrinor.aperoavatar.network.exception.UploadAvatarException
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import result.ApiResult
import server.StandIn

/** The avatar screens' server calls, against the server stand-in. */
@RunWith(StandIn.Runner::class)
class AvatarServiceRepositoryTest {
    /**
     * Each test gets a new folder for its photo files, removed after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Writes a blank PNG of the given size into the temporary folder and returns the file.
     */
    private fun photo(name: String, width: Int, height: Int) =
        folder.newFile(name).also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }

    /**
     * Builds a request for the given session with two styles and separate messages for success and
     * failure.
     */
    private fun request(sessionId: String) = AiAvatarGenerateRequest(
        sessionId, 2, "female", listOf("anime", "oil"), "token", "com.elrino.artimindchatbox",
        NotiMessageRequest("Done", "Your avatars are ready"), NotiMessageRequest("Failed", "Try again")
    )

    @Test
    fun uploadedPhotosGenerateAvatarsMadeFromThem() = runBlocking {
        val repository = AvatarServiceRepository()
        // uploadAvatar returns a flow, and first() takes its first result; an Error there fails on
        // the cast below.
        val upload = repository.uploadAvatar(listOf(photo("a.png", 30, 20), photo("b.png", 30, 20))).first()
        val sessionId = (upload as ApiResult.Success).data.data.sessionId

        // generate is called directly, and the session it returns must already be complete.
        val session = (repository.generate(request(sessionId)) as ApiResult.Success).data.data.session
        assertEquals("complete", session.status)
        assertEquals(setOf("anime", "oil"), session.results.keys)
        // Reads the second URL of the oil results, so that style must have at least two images.
        val avatar = OkHttpClient().newCall(Request.Builder().url(session.results.getValue("oil")[1]).build()).execute()
        val image = ImageIO.read(avatar.body!!.byteStream())
        // The avatar keeps the 30 by 20 size of the uploaded photos.
        assertEquals(30 to 20, image.width to image.height)

        val tracked = (repository.trackAvatarSession(sessionId) as ApiResult.Success).data.data.session
        // Tracking the same session must give back the same results map as generate.
        assertEquals(session.results, tracked.results)
    }

    @Test
    fun refusalsAndALostConnectionComeBackAsTheScreensExpect() = runBlocking {
        val repository = AvatarServiceRepository()
        // Its name ends in .png, but its content is text.
        val note = folder.newFile("note.png").apply { writeText("not a photo") }
        val refused = (repository.uploadAvatar(listOf(photo("a.png", 8, 8), note)).first() as ApiResult.Error).exception
        // Only the file that is not an image is listed in the refusal, not the valid photo sent
        // with it.
        assertEquals(listOf("note.png"), (refused as UploadAvatarException).errorResponse.data.map { it.filename })
        assertTrue((repository.generate(request("unknown")) as ApiResult.Error).exception is CommonAvatarException)

        // Once StandIn is stopped, the connection fails and the repository reports
        // NoInternetConnection, so this check has to come last.
        StandIn.stop()
        assertTrue((repository.trackAvatarSession("any") as ApiResult.Error).exception is NoInternetConnection)
    }
}
