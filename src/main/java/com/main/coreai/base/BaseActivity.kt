/*
 * Serves as the common base for activities, adding locale, immersive system bars, disposal of
 * subscriptions, image-read permission handling and an in-app rating flow on top of
 * AppCompatActivity. The saved language is applied twice: attachBaseContext wraps the base context
 * in one with that locale, and onCreate calls LanguageUtils.loadLocale before super. Each
 * permission path ends by calling one of the open hooks onGrantedPermission, onRejectPermission or
 * onRequestPermission, which subclasses override. Rating runs from showPopupRatting to
 * onRatingAction, then to either the feedback dialog or the Play review flow, and every path ends
 * by calling the caller's onRatingComplete.
 */
package com.main.coreai.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ads.control.admob.AppOpenManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.rate.CallbackListener
import com.main.coreai.rate.RateAppEmojiDialog
import com.main.coreai.rate.RateFeedbackDialog
import com.main.coreai.utils.LanguageUtils
import com.main.coreai.utils.SharePreferenceUtils
import com.main.coreai.utils.SystemUtil
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

open class BaseActivity<T> : AppCompatActivity() {
    /**
     * Created on first use and then reused, so later calls to showPopupRatting show the same
     * dialog, still bound to the onRatingComplete from the first call.
     */
    private var dialogRateAppEmojiDialog: RateAppEmojiDialog? = null
    /**
     * Reused in the same way as the emoji dialog: the feedbackAction captured when it was first
     * created is the one that runs on every later show.
     */
    private var rateFeedbackDialog: RateFeedbackDialog? = null

    /**
     * Request code shared by the legacy permission request and the settings-screen launch;
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    private val PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1001
    /**
     * Single-entry list holding the media-image permission used on API 33 and above in place of
     * READ_EXTERNAL_STORAGE.
     */
    private val permissionAndroid13 =
        arrayListOf<String>("android.permission.READ_MEDIA_IMAGES")

    /**
     * Subclasses add their subscriptions here; onDestroy clears and disposes it, and anything
     * added after that is disposed at once.
     */
    protected val bag: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts; a null or false result counts as a rejection.
     */
    private val requestPermissionLauncherStorageImage: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean? ->
            if (isGranted == true) {
                this@BaseActivity.onGrantedPermission()
            } else {
                this@BaseActivity.onRejectPermission()
            }
        }


    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change to the shared setting takes effect without
        // recreating the activity.
        if (AIGeneratorConfiguration.shared.getStateHideSystemNavigationBar()) {
            SystemUtil.hideSystemNavigationBar(window)
        }
        // When a restart is flagged, starts the launch intent of the named package with CLEAR_TASK
        // and NEW_TASK, which clears the current task; if there is no launch intent, nothing
        // happens.
        if (AIGeneratorConfiguration.shared.isNeedRestartApp()) {
            val mStartActivity = packageManager
                .getLaunchIntentForPackage("com.artimind.alledor.artgenerator.artavatar")
            mStartActivity?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            mStartActivity?.let {
                startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that resources inflated during creation already use the
        // chosen language.
        LanguageUtils.loadLocale(this)
        super.onCreate(savedInstanceState)
        setupNavigationSystemBar()
    }

    override fun onDestroy() {
        bag.clear()
        bag.dispose()
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Builds a context with the saved language's locale; the chain yields null when newBase or
        // the saved language is null.
        val context: Context? =
            newBase?.let { SharePreferenceUtils(it) }?.let { sharePreferenceUtils ->
                sharePreferenceUtils.getLanguage()?.let { updateResources(newBase, it) }
            }
        super.attachBaseContext(context)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (AIGeneratorConfiguration.shared.getStateHideSystemNavigationBar()) {
            SystemUtil.hideSystemNavigationBar(window)
        }
    }

    /**
     * Disables AppOpenManager's app-resume handling, then offers to open this app's page in system
     * settings; the result comes back through onActivityResult under the shared request code.
     */
    private fun onOpenSettingPermission() {
        AppOpenManager.getInstance().disableAppResume()
        val dialog: AlertDialog.Builder? =
            AlertDialog.Builder(this)
        dialog?.setMessage((R.string.request_permission))
        dialog?.setPositiveButton(
            getString(R.string.yes)
        ) { _: DialogInterface?, _: Int ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            this.startActivityForResult(
                intent,
                PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
            )
        }
        dialog?.setNegativeButton(
            R.string.no
        ) { `interface`: DialogInterface?, _: Int -> `interface`?.dismiss() }
        dialog?.show()
    }

    /**
     * Starts from READ_EXTERNAL_STORAGE, and if that is granted it calls onGrantedPermission at
     * once. If not, API 33 and above hand off to the media-image request. Below that, a true
     * rationale result means the user has already denied, so rejection is reported without asking
     * again. Otherwise the legacy request is sent, onRequestPermission is called, and the answer
     * arrives later in onRequestPermissionsResult.
     */
    protected fun onCheckPermissionHandler() {
        val hasPermission: Int = ContextCompat.checkSelfPermission(
            this@BaseActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onRequestPermissionImageAndroid13()
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    this.onRejectPermission()
                } else {
                    ActivityCompat.requestPermissions(
                        this@BaseActivity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                    )
                    onRequestPermission()
                }
            }
        } else {
            this.onGrantedPermission()
        }
    }

    /**
     * Asks through the launcher rather than requestPermissions, so the answer goes to the launcher
     * callback and not to onRequestPermissionsResult; onRequestPermission fires just before the
     * prompt.
     */
    private fun onRequestPermissionImageAndroid13() {
        if (ContextCompat.checkSelfPermission(
                this@BaseActivity,
                permissionAndroid13[0]
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            onRequestPermission()
            requestPermissionLauncherStorageImage.launch(permissionAndroid13[0])
        } else {
            this.onGrantedPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if ((requestCode == PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
            // An empty grantResults, which comes from a cancelled request, counts as a rejection.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this@BaseActivity.onGrantedPermission()
            } else {
                this@BaseActivity.onRejectPermission()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs when the user returns from the settings screen. It rechecks the permission for the
        // current API level, since the user may have changed it there, and reports the outcome
        // through the hooks.
        if ((requestCode == PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
            if (ContextCompat.checkSelfPermission(
                    this@BaseActivity,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionAndroid13[0]
                    else Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                this.onGrantedPermission()
            } else {
                this.onRejectPermission()
            }
        }
    }

    /**
     * The hooks do nothing by default. onGrantedPermission can run synchronously inside
     * onCheckPermissionHandler when access is already granted.
     */
    open fun onGrantedPermission() {
    }

    open fun onRejectPermission() {
    }

    /**
     * Signals that a system prompt is being shown; it does not carry the result.
     */
    open fun onRequestPermission() {
    }

    /**
     * Also sets the JVM default locale. It returns a new context whose configuration copies the
     * current one with only the locale changed; for example, "vi" gives a context that resolves
     * values-vi resources. A null context returns null.
     */
    private fun updateResources(context: Context?, language: String): Context? {
        val locale: Locale = Locale(language)
        Locale.setDefault(locale)
        val resources: Resources? = context?.resources
        val configuration = Configuration(resources?.configuration)
        configuration.setLocale(locale)
        return context?.createConfigurationContext(configuration)
    }


    private fun setupNavigationSystemBar() {
        // Uses sticky immersive flags: content lays out behind the bars, both bars are hidden, and
        // a swipe brings them back only for a moment.
        if (Build.VERSION.SDK_INT >= 19) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            val decorView = window.decorView
            // Re-apply immersive mode whenever the system bars become visible again
            decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings; onActivityResult then rechecks the
     * permission under the same request code.
     */
    protected fun makeUISystemSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        this.startActivityForResult(
            intent,
            PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
        )
    }

    open fun showPopupRatting(onRatingComplete: () -> Unit) {
        // If the stored isRated flag is set, no dialog is shown and the flow completes at once.
        val isRated = SharePreferenceUtils(this@BaseActivity).isRated
        if (!isRated) {
            if (dialogRateAppEmojiDialog == null) {
                dialogRateAppEmojiDialog = RateAppEmojiDialog(this, object : CallbackListener {
                    override fun onRating(rating: Float, feedback: String?) {
                        // The float rating is truncated, so 3.5 becomes 3 and goes to the feedback
                        // path.
                        this@BaseActivity.onRatingAction(
                            this@BaseActivity,
                            rating.toInt(),
                            onRatingComplete
                        )
                    }

                    // Choosing later does not set isRated, so the dialog can appear again on a
                    // later call.
                    override fun onMaybeLater() {
                        onRatingComplete()
                    }

                })
            }
            dialogRateAppEmojiDialog!!.show()
        } else {
            onRatingComplete()
        }
    }

    private fun showFeedbackDialog(feedbackAction: () -> Unit) {
        if (rateFeedbackDialog == null) {
            rateFeedbackDialog = RateFeedbackDialog(this) { feedbackAction() }
        }
        rateFeedbackDialog!!.show()
    }

    open fun onRatingAction(context: Context?, rating: Int, onRatingComplete: () -> Unit) {
        // Marked as rated before branching, so any star choice stops future prompts.
        SharePreferenceUtils(this@BaseActivity).isRated = true
        // Ratings below 4, such as 1 to 3, open the feedback dialog; 4 and 5 go to the review
        // flow.
        if (rating < 4) {
            showFeedbackDialog { onRatingComplete() }
        } else {
            this@BaseActivity.reviewApp(context, onRatingComplete)
        }
    }

    open fun reviewApp(context: Context?, onRatingComplete: () -> Unit) {
        // context must be non-null and an Activity, because it is cast for launchReviewFlow.
        val manager: ReviewManager = ReviewManagerFactory.create(context!!)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // onRatingComplete runs exactly once on either branch, after the review flow finishes or
        // when the request fails, so callers carry on whatever the outcome.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                Log.e("ReviewInfo", "" + reviewInfo)
                val flow: Task<Void> =
                    manager.launchReviewFlow(context as Activity, reviewInfo)
                flow.addOnCompleteListener { task ->
                    Log.e("ReviewSucces", "" + task)
                    onRatingComplete.invoke()
                }
            } else {
                Log.e("ReviewError", "" + task.exception)
                onRatingComplete.invoke()
            }
        }
    }

}
