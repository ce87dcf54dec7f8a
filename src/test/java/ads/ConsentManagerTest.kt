/*
 * Checks that consent recorded through updateConsent persists. The first request answers false,
 * the update answers true, and a later request answers true. The consent value is also read back
 * from the default shared preferences.
 */
package ads

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {

    @Test
    fun consentIsAskedUntilTheConsentScreenRecordsIt() {
        val context = RuntimeEnvironment.getApplication()
        val answers = mutableListOf<Boolean>()
        // Each step uses a fresh ConsentManager, so a changed answer can only come from stored
        // state.
        ConsentManager(context).requestConsent { answers += it }
        ConsentManager(context).updateConsent { answers += it }
        ConsentManager(context).requestConsent { answers += it }
        assertEquals(listOf(false, true, true), answers)
        // The splash reads the same stored purpose consent.
        val stored = context.getSharedPreferences("${context.packageName}_preferences", 0)
            .getString("IABTCF_PurposeConsents", "")
        assertEquals("1", stored)
    }
}
