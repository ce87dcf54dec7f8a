/*
 * Checks TransitionFactory's cache of transition filters. A known type name gives its mask filter,
 * and the same instance comes back until initialize runs again. An unknown or empty name gives a
 * plain TransitionFilter. setUp hands ShaderAssets the Robolectric application's resources before
 * initialize resets the cache for each test. The last test checks the mask shaders packaged under
 * transition/mask in the assets.
 */
package transitions

import org.robolectric.RuntimeEnvironment
import app.media3.ShaderAssets
import app.transition.masks.LumaTransition
import app.transition.masks.WindTransition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transition.TransitionFilter

@RunWith(RobolectricTestRunner::class)
class TransitionFactoryTest {
    @Before
    fun setUp() {
        ShaderAssets.instance.setResources(RuntimeEnvironment.getApplication().resources)
        TransitionFactory.initialize()
    }

    @Test
    fun aTypeGivesItsMaskFilterOncePerGlContext() {
        val wind = TransitionFactory.create("wind")
        assertTrue(wind is WindTransition)
        assertSame(wind, TransitionFactory.create("wind"))
        assertTrue(TransitionFactory.create("luma") is LumaTransition)
        // A second initialize stands for a new GL context, so the wind filter after it is a new
        // instance.
        TransitionFactory.initialize()
        assertNotSame(wind, TransitionFactory.create("wind"))
    }

    @Test
    fun anUnknownOrMissingTypeCrossfades() {
        val unknown = TransitionFactory.create("sparkle")
        assertEquals(TransitionFilter::class.java, unknown.javaClass)
        // The empty name gets the very instance the unknown one got.
        assertSame(unknown, TransitionFactory.create(""))
    }

    @Test
    fun everyTransitionShaderIsShipped() {
        val assets = RuntimeEnvironment.getApplication().assets
        val masks = assets.list("transition/mask")!!.toSet()
        for (name in listOf("wind", "heart", "luma", "circle_crop", "zoom_in_circles", "cannabisleaf")) {
            assertTrue(name, "$name.glsl" in masks)
        }
        // There are 22 files in all, so adding or removing a shader changes this count.
        assertEquals(22, masks.size)
    }
}
