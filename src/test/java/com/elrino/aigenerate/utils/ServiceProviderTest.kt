/*
 * Builds the AI-generate repositories through ServiceFactory and calls them against the local
 * server that StandIn.Runner provides. setUp configures AiGenerateConfig with the Robolectric
 * application before every test. One test turns a prompt into an image file and checks its size
 * and location. The other reads the server's clock.
 */
package com.elrino.aigenerate.utils

import org.robolectric.RuntimeEnvironment
import app.aigenerate.config.AiGenerateConfig
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import server.StandIn

/** The AI-generate module's repositories, made by ServiceFactory as the app's modules make them, against the server stand-in. */
@RunWith(StandIn.Runner::class)
class ServiceProviderTest {
    @Before
    fun setUp() {
        // Passes the Robolectric application as the config's application, whose cacheDir the image
        // path is later checked against.
        AiGenerateConfig.initialize("artimind", "com.elrino.artimindchatbox", "key", RuntimeEnvironment.getApplication(), false)
    }

    @Test
    fun textToImageFetchesTheGeneratedImageIntoTheCache() = runBlocking {
        val repository = ServiceFactory.createService(TextToImageGeneratorRepository::class.java)
        // The requested 64x32 size must come back as the decoded file's dimensions. An empty
        // prompt, tried below, gives null instead of a path.
        val path = repository.generateImageFromText(TextToImageOptions("a red fox in the snow", width = 64, height = 32))!!
        val image = ImageIO.read(File(path))
        assertEquals(64 to 32, image.width to image.height)
        assertTrue(path.startsWith(AiGenerateConfig.application.cacheDir.path))
        assertNull(repository.generateImageFromText(TextToImageOptions("")))
    }

    @Test
    fun serverTimeComesFromTheServerClock() = runBlocking {
        val serverTime = ServiceFactory.createService(TimeStampRepository::class.java).getTimeStampFromServer().getOrThrow()
        // The server's time must lie within 60,000 ms (one minute) of the local clock, in either
        // direction.
        assertTrue(Math.abs(serverTime - System.currentTimeMillis()) < 60_000)
    }
}
