/*
 * Shows the rating dialog from a Robolectric host activity, sets its stars and clicks through it,
 * then checks where the app went. Each test builds a fresh HostActivity and passes its launcher to
 * ReviewHelper.showRatingDialog. rate() then drives the latest shown dialog and drains the main
 * looper, so any activity start or finish the click posts has happened. The assertions read that
 * outcome back: the next activity started for a result, whether the host is finishing, and the
 * rated flag kept in AppPreferences.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.rate.control.dialog.rate_smile.FeedbackActivity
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

/** The exit rating sends a low rating to the feedback screen and a high one to the store review. */
@RunWith(RobolectricTestRunner::class)
class ReviewHelperTest {

    class HostActivity : ComponentActivity() {
        /**
         * Registered as a field initializer so it exists before the activity reaches STARTED,
         * which registerForActivityResult requires. The empty callback ignores any result.
         */
        val feedbackLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /**
     * Depth-first search in child order that returns the first view of the type, or null when none
     * is in the tree.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun rate(stars: Float) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        find(root, RatingBar::class.java)!!.rating = stars
        // Clicks whichever Button comes first depth-first in the dialog's tree.
        find(root, Button::class.java)!!.performClick()
        // Runs the work the click posted to the main looper before the caller asserts on it.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun belowFourStarsTheFeedbackScreenOpensAndTheAppCountsAsRated() {
        val activity = host()
        ReviewHelper.showRatingDialog(activity, true, activity.feedbackLauncher)
        rate(3f)

        // Robolectric's record of the intent the host launched for a result; here it should name
        // FeedbackActivity.
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FeedbackActivity::class.java.name, next.intent.component?.className)
        assertFalse(activity.isFinishing)
        assertTrue(AppPreferences(activity).getRateInApp())
    }

    @Test
    fun fourStarsGoToTheStoreReviewAndClosingUnratedFinishesTheScreen() {
        val activity = host()
        ReviewHelper.showRatingDialog(activity, true, activity.feedbackLauncher)
        rate(4f)
        // Nothing was launched for a result at four stars, yet the app still counts as rated.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(AppPreferences(activity).getRateInApp())

        // A second host so the earlier dialog and stored state don't affect the cancel case.
        val other = host()
        ReviewHelper.showRatingDialog(other, true, other.feedbackLauncher)
        ShadowDialog.getLatestDialog().cancel()
        ShadowLooper.idleMainLooper()
        assertTrue(other.isFinishing)
    }
}
