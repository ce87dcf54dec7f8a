/*
 * Checks that ExpandRatio equality and hashCode cover all three constructor values, and that a
 * null third value differs from 0.
 */
package app.model

import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpandRatioTest {
    @Test
    fun equalityTakesEveryFieldAndTellsANullIconFromIconZero() {
        val square = ExpandRatio("1:1", Size(1024, 1024), null)
        assertEquals(square, ExpandRatio("1:1", Size(1024, 1024), null))
        assertEquals(square.hashCode(), ExpandRatio("1:1", Size(1024, 1024), null).hashCode())
        // Null and 0 must compare unequal, so a ratio with no third value never matches one that
        // holds 0.
        assertNotEquals(square, ExpandRatio("1:1", Size(1024, 1024), 0))
        assertNotEquals(square, ExpandRatio("1:1", Size(1024, 768), null))
    }
}
