package com.elrino.aigenerate.utils

import org.robolectric.RuntimeEnvironment
import app.aigenerate.config.AiGenerateConfig
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn

/** The AI-generate module's clients, as the app sets them up, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {
    @Before
    fun setUp() {
        StandIn.start()
        AiGenerateConfig.initialize("artimind", "com.elrino.artimindchatbox", "key", RuntimeEnvironment.getApplication(), false)
    }

    @Test
    fun textToImageFetchesTheGeneratedImageIntoTheCache() = runBlocking {
        val repository = ServiceProvider.provideTextToImageRepository()
        val path = repository.generateImageFromText(TextToImageOptions("a red fox in the snow", width = 64, height = 32))!!
        val image = ImageIO.read(File(path))
        assertEquals(64 to 32, image.width to image.height)
        assertTrue(path.startsWith(AiGenerateConfig.application.cacheDir.path))
        assertNull(repository.generateImageFromText(TextToImageOptions("")))
    }

    @Test
    fun refreshTimeStampPutsServerTimeOnTheServerClock() = runBlocking {
        val serverTime = ServiceProvider.provideTimeStampRepository().getTimeStampFromServer().getOrThrow()
        assertTrue(Math.abs(serverTime - System.currentTimeMillis()) < 60_000)
    }
}
