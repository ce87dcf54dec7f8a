/*
 * Drives the rating prompt through a minimal BaseActivity host and checks which dialog follows
 * each choice. It also checks when the completion callback runs and when the app is marked as
 * rated. A last test sends the host to the settings screen and checks that the permission state on
 * return, not the result code, picks the callback.
 */
package com.main.coreai.base

import android.Manifest
import android.app.Activity
import android.widget.Button
import android.widget.RatingBar
import com.main.coreai.R
import com.main.coreai.rate.RateAppEmojiDialog
import com.main.coreai.rate.RateFeedbackDialog
import com.main.coreai.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RatingFlowTest {

    /**
     * Exposes makeUISystemSetting and records which of the two permission callbacks ran last.
     */
    class RatingHostActivity : BaseActivity<Any>() {
        var answer: String? = null
        fun openSettings() = makeUISystemSetting()
        override fun onGrantedPermission() { answer = "granted" }
        override fun onRejectPermission() { answer = "rejected" }
    }

    private fun host() = Robolectric.buildActivity(RatingHostActivity::class.java).setup().get()

    /**
     * Rates on the newest dialog, which must be the emoji dialog and showing, then idles the
     * looper so any follow-up dialog is shown.
     */
    private fun rate(stars: Float) {
        val dialog = ShadowDialog.getLatestDialog() as RateAppEmojiDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<RatingBar>(R.id.rating_bar).rating = stars
        dialog.findViewById<Button>(R.id.btn_rate).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aLowRatingAsksForFeedbackAndThePromptNeverComesBack() {
        val activity = host()
        var completed = 0
        // The counter shows how many times the completion callback has run.
        activity.showPopupRatting { completed++ }
        rate(2f)

        val feedback = ShadowDialog.getLatestDialog() as RateFeedbackDialog
        assertTrue(feedback.isShowing)
        // A low rating does not complete yet; completion waits for the feedback to be sent.
        assertEquals(0, completed)
        feedback.findViewById<Button>(R.id.btn_send_feedback).performClick()
        assertEquals(1, completed)
        assertTrue(SharePreferenceUtils(activity).isRated)

        // The dialog history is cleared so the null check below proves no new dialog was shown.
        ShadowDialog.reset()
        activity.showPopupRatting { completed++ }
        // Once rated, the callback runs at once and no prompt is shown.
        assertEquals(2, completed)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun maybeLaterLeavesTheAppUnratedAndAFourGoesToTheStoreReviewNotToFeedback() {
        val activity = host()
        var completed = 0
        activity.showPopupRatting { completed++ }
        val dialog = ShadowDialog.getLatestDialog() as RateAppEmojiDialog
        // Maybe later completes and closes the prompt but leaves isRated false, so the prompt can
        // be shown again below.
        dialog.findViewById<Button>(R.id.btn_maybe_later).performClick()
        assertEquals(1, completed)
        assertFalse(dialog.isShowing)
        assertFalse(SharePreferenceUtils(activity).isRated)

        activity.showPopupRatting { completed++ }
        rate(4f)
        // Four stars must not lead to the feedback dialog, yet the app still counts as rated.
        assertFalse(ShadowDialog.getLatestDialog() is RateFeedbackDialog)
        assertTrue(SharePreferenceUtils(activity).isRated)
    }

    @Test
    fun photoAccessGrantedInTheSettingsIsReportedAsGrantedOnReturn() {
        val activity = host()
        activity.openSettings()
        // The settings screen is opened for a result, and its intent is needed to deliver that
        // result back.
        val settings = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The result code is RESULT_CANCELED, yet the answer is granted because the permission was
        // granted meanwhile.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals("granted", activity.answer)
    }
}
