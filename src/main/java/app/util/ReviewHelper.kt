/*
 * Runs the rating flow and the feedback email. showRatingDialog shows a RateDialog. A rating below
 * 4 stars leads to FeedbackActivity, and 4 or more leads to the Play in-app review. That review
 * runs in two asynchronous steps: requestReviewFlow, then launchReviewFlow. When finishActivity is
 * true, the activity is finished once whichever path was taken ends. sendFeedbackEmail turns off
 * app resume on the active ad manager, then opens Gmail with the tags, system info and any
 * attachment URIs.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import app.ads.AdManager
import ads.AdConfigManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.rate.control.dialog.rate_smile.FeedbackActivity
import appconfig.AppConfigManager
import ratelistener.RateDialogListener
import ratedialog.RateDialog

object ReviewHelper {
    /**
     * The request is asynchronous; the flow continues in onReviewRequestComplete on its completion
     * listener.
     */
    private fun requestInAppReview(activity: Activity, finishActivity: Boolean) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task -> onReviewRequestComplete(manager, activity, finishActivity, task) }
    }

    private fun onReviewRequestComplete(
        manager: ReviewManager,
        activity: Activity,
        finishActivity: Boolean,
        task: Task<ReviewInfo>
    ) {
        // Only a successful request yields the ReviewInfo that launchReviewFlow needs.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            Log.e("ReviewInfo", "" + reviewInfo)
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { task2 -> onReviewLaunchComplete(finishActivity, activity, task2) }
        } else {
            // When the request fails, no review is shown, but the activity is still finished if
            // asked, so the caller's exit path goes on.
            Log.e("ReviewError", "" + task.exception)
            if (finishActivity) {
                activity.finish()
            }
        }
    }

    /**
     * The Play review API's completion does not report whether the user reviewed, so it only ends
     * the flow.
     */
    private fun onReviewLaunchComplete(finishActivity: Boolean, activity: Activity, task2: Task<Void>) {
        Log.e("ReviewSucces", "" + task2)
        if (finishActivity) {
            activity.finish()
        }
    }

    /**
     * Lets Java callers write ReviewHelper.showRatingDialog(...) without going through INSTANCE.
     */
    @JvmStatic
    fun showRatingDialog(
        activity: Activity,
        finishActivity: Boolean, listener: ActivityResultLauncher<Intent>?
    ) {
        val rateDialog = RateDialog(activity, object : RateDialogListener {
            override fun onDismiss() {
                if (finishActivity) {
                    activity.finish()
                }
            }

            override fun onRate(starNumber: Float, feedback: String) {
                // The flag is set for every rating before branching, so a 2-star rating marks it
                // as well.
                AppPreferences(activity).setRateInApp(true)
                // Example: 3.5 stars goes to feedback, while 4.0 goes to the in-app review.
                if (starNumber < 4) {
                    // With a launcher, the activity is not finished here; the FeedbackActivity
                    // result goes to the launcher's callback.
                    if (listener != null) {
                        listener.launch(
                            Intent(
                                activity,
                                FeedbackActivity::class.java
                            )
                        )
                    } else {
                        if (finishActivity) {
                            activity.finish()
                        }
                    }
                } else {
                    requestInAppReview(
                        activity, finishActivity
                    )
                }
            }
        })
        rateDialog.show()
    }

    fun sendFeedbackEmail(
        siteName: ArrayList<String>?,
        mListUrl: ArrayList<String>?,
        event: String?,
        infoSystem: String,
        context: Context
    ) {
        // Provider 0 selects AdManager and any other value selects AppConfigManager; this runs
        // before the email app is opened.
        if (AdConfigManager.getInstance().getMediationProvider() == 0) {
            AdManager.getInstance().disableAppResume()
        } else {
            AppConfigManager.getInstance().disableAppResume()
        }
        var extra = ""
        val listUri = ArrayList<Uri>()
        if (mListUrl != null && mListUrl.size > 0) {
            for (url in mListUrl) {
                listUri.add(Uri.parse(url))
            }
        }
        extra += "tag:"
        // siteName must be non-null here; for example ["a","b"] gives "tag:a,b \n" followed by
        // infoSystem.
        extra += siteName!!.joinToString(separator = ",")
        extra += " \n"
        extra += infoSystem
        try {
            val emailIntent = Intent()
            emailIntent.action = Intent.ACTION_SEND_MULTIPLE
            emailIntent.type = "message/rfc822"
            // Pinning the Gmail package means startActivity throws when Gmail is missing; the
            // catch below only prints it, so nothing opens.
            emailIntent.`package` = "com.google.android.gm"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("feedback@mail.example")
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT, "Artimind"
                        + " Feedback"
            )
            // A null event appears as the text "null" at the top of the body.
            emailIntent.putExtra(Intent.EXTRA_TEXT, event + "\n" + extra)
            // Attachments are added only when at least one URL was given; a null or empty list
            // sends plain text.
            if (listUri.size > 0) {
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri);
            }
            context.startActivity(emailIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
