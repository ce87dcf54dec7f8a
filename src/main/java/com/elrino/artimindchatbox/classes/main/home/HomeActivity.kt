/*
 * Runs the home screen. HomeViewModel loads style categories, with a shimmer shown during the load
 * and a retry button shown on error. When loading finishes, a ViewPager2 of styles and a category
 * list are filled and kept pointing at the same category. Choosing a style from StylesViewModel
 * logs analytics, stores the style in PhotoManager and opens the photo selection screen. A
 * subscription banner is hidden once a purchase is seen. Each back press raises a persisted exit
 * counter and, on configured counts, may show a rating flow before the process ends.
 */
package com.elrino.artimindchatbox.classes.main.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseActivity
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.subscription.PopupSubDialog
import com.elrino.artimindchatbox.classes.main.subscription.SubscriptionActivity
import com.elrino.artimindchatbox.classes.main.ui.adapter.StyleViewPagerAdapter
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.StylesViewModel
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity
import com.elrino.artimindchatbox.databinding.ActivityHomeBinding
import com.elrino.artimindchatbox.manager.DirectionManager
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.adapter.CategoryAdapter
import com.main.coreai.manager.OpenUISelectionFrom
import com.main.coreai.manager.PhotoManager
import com.main.coreai.model.TaskStatus
import com.main.coreai.observers.AIObserver
import com.main.coreai.rate.CallbackListener
import com.main.coreai.rate.RateAppEmojiDialog
import com.main.coreai.rate.RateFeedbackDialog
import com.main.coreai.utils.SharePreferenceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * The layout id has a default value, so Kotlin also generates a no-argument constructor; the
 * system uses that one when it creates the activity, and getLayoutId returns the default layout.
 */
class HomeActivity(private val layoutId: Int = R.layout.activity_home) :
    BaseActivity<ActivityHomeBinding>() {
    private val viewModel: HomeViewModel by viewModels { HomeViewModel.factory }
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    /**
     * Holds the exit counts on which the rating popup may appear. It is filled in setupData and
     * read in onBackPressed, so setupData must have run first. For example, the config "2, x,5"
     * gives [2, 5].
     */
    private lateinit var listExitRatingImpression: List<Int>
    /**
     * Both dialogs are created on first use and then reused on later back presses, so each keeps
     * its single callback.
     */
    private var dialogRateAppEmojiDialog: RateAppEmojiDialog? = null
    private var rateFeedbackDialog: RateFeedbackDialog? = null
    /**
     * Assigned in setupData and observed in setupListener, so it must be assigned before listeners
     * are set up.
     */
    private lateinit var stylesViewModel: StylesViewModel

    override fun getLayoutId(): Int {
        return layoutId
    }

    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Holds the pending delayed category-view log. At most one exists at a time, because each new
     * page cancels the previous one.
     */
    private var logEventJob: Job? = null

    /**
     * Keeps the category strip in step with swiping. It is registered in onResume and removed in
     * onPause, so page changes are tracked only while the screen is resumed.
     */
    private val viewPagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            logEventCategoryView(position)
            categoryAdapter.selectPosition(position)
            binding.rvCategory.scrollToPosition(position)
        }
    }

    /**
     * Debounces the category-view event by cancelling the previous job and logging only after 1.5
     * seconds on the same page. If the user swipes through pages 0, 1 and 2 within that time, only
     * category 2 is logged. position must be a valid index into styleCategoryList.
     */
    private fun logEventCategoryView(position: Int) {
        cancelJob()
        // styleCategory is set before the delay, so a template picked within 1.5 seconds of
        // changing page uses the current category.
        PhotoManager.shared.styleCategory = viewModel.styleCategoryList[position]
        logEventJob = lifecycleScope.launch {
            delay(1500)
            FirebaseTrackingEventUtils.logEventWithParameter(
                "home_category_view",
                "category_name",
                viewModel.styleCategoryList[position].name
            )
        }
    }

    private fun cancelJob() {
        logEventJob?.cancel()
        logEventJob = null
    }

    /**
     * The result is judged by checking the permission again rather than by the callback's boolean,
     * and it is logged as allow or deny.
     */
    private val requestPermissionNotificationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                FirebaseTrackingEventUtils.logEventOnlyEventName("noti_permission_allow_click")
            } else {
                FirebaseTrackingEventUtils.logEventOnlyEventName("noti_permission_deny_click")
            }
        }

    /**
     * The purchase state is checked before the result code. Any purchase opens style picking. A
     * cancelled return without a purchase offers the popup, and any other result without a
     * purchase does nothing.
     */
    private val subLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (AppPurchase.getInstance().isPurchased) {
            DirectionManager.shared.openUIPickStyle(this)
        } else if (it.resultCode == RESULT_CANCELED) {

            // The popup's show listener leads to style picking, just as a purchase does.
            PopupSubDialog(this, showListener = {
                DirectionManager.shared.openUIPickStyle(this)
            }, dismissListener = {
                //do nothing
            })
                .showIfNeed()

        }
    }


    override fun setupData() {
        super.setupData()

        // Starts the load whose status is observed in setupListener.
        viewModel.fetchStyleData(this)

        stylesViewModel = ViewModelProviders.of(this)[StylesViewModel::class.java]

        // setup exit rating impressions
        val ratingImpression = aiGeneratorConfiguration.exitRatingImpressions
        // A missing or empty setting means the popup is offered on each of the first five exits.
        listExitRatingImpression = if (ratingImpression.isNullOrEmpty()) {
            listOf(1, 2, 3, 4, 5)
        } else {
            // Each entry is trimmed and parsed, and any non-numeric entry is skipped.
            ratingImpression.split(",")
                .mapNotNull { it.trim().toIntOrNull() }
        }
    }

    override fun setupUI() {
        super.setupUI()
        FirebaseTrackingEventUtils.logEventOnlyEventName("home_view")
        // The shimmer is shown at once, before the view model reports any status.
        binding.flShimmer.visibility = View.VISIBLE

        // The permission prompt waits until the splash ad has closed. It runs each time this value
        // is observed as true.
        App.isAdSplashClose().observe(this) {
            if (it) {
               checkPermissionNotificationAndroid13()
            }
        }

    }

    private fun checkPermissionNotificationAndroid13() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                FirebaseTrackingEventUtils.logEventOnlyEventName("noti_permission_view")
                requestPermissionNotificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Banner visibility is set here on every Android version, which ties it to the splash ad
        // closing.
        binding.llSub.isVisible = !AppPurchase.getInstance().isPurchased
    }

    private fun gotoSettingScreen() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    override fun setupListener() {
        super.setupListener()

        binding.imgSetting.setOnClickListener {
            gotoSettingScreen()
        }
        binding.llSub.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("home_iap_click")
            val intent = Intent(this, SubscriptionActivity::class.java)
            subLauncher.launch(intent)
        }
        binding.btnRetry.setOnClickListener {
            viewModel.fetchStyleData(this)
        }
        // The fetch status alone drives shimmer, retry and list visibility. Any status other than
        // the three handled ones hides both shimmer and retry.
        viewModel.fetchDataStatus.observe(this) { taskStatus ->
            when (taskStatus) {
                TaskStatus.PROCESSING -> {
                    binding.flShimmer.visibility = View.VISIBLE
                    binding.btnRetry.visibility = View.GONE
                }

                TaskStatus.COMPLETED -> {
                    // Builds new adapters every time COMPLETED arrives, for example after a retry
                    // succeeds.
                    initCategory()
                    binding.rvCategory.visibility = View.VISIBLE
                    binding.flShimmer.visibility = View.GONE
                    binding.btnRetry.visibility = View.GONE
                }

                TaskStatus.ERROR -> {
                    binding.flShimmer.visibility = View.GONE
                    binding.btnRetry.visibility = View.VISIBLE
                    Toast.makeText(
                        this,
                        resources.getString(com.main.coreai.R.string.oops),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    binding.flShimmer.visibility = View.GONE
                    binding.btnRetry.visibility = View.GONE
                }
            }
        }
        stylesViewModel.selectedStyle.observe(this) { styleModel ->
            styleModel?.let {
                val bundle = Bundle().apply {
                    putString("template_name", it.name)
                    // category_name is added only after logEventCategoryView has set a category.
                    if (PhotoManager.shared.styleCategory != null) {
                        putString(
                            "category_name",
                            PhotoManager.shared.styleCategory?.name
                        )
                    }
                    // Only the type "free" is logged as "no"; every other type, including an
                    // unknown one, is logged as "yes".
                    putString(
                        "sub_template",
                        if (it.type == "free") "no" else "yes"
                    )
                }
                FirebaseTrackingEventUtils.logEventWithParameterBundle(
                    "home_template_click",
                    bundle
                )
                // The style is saved before the subject is notified and before the selection
                // screen opens, so both can read it.
                PhotoManager.shared.saveStyleSelected(it)
                AIObserver.shared.requestPermissionGallerySubject().onNext(true)

                // goi den man hinh chon anh
                makeUIAIGeneratorSelection()
            }
        }
    }

    private fun makeUIAIGeneratorSelection() {
        // Records where selection started, for use by the selection screen.
        PhotoManager.shared.setStartSelectionFromScreen(OpenUISelectionFrom.AI_PICK_STYLE)
        val intent = Intent(this, AIGeneratorSelectionActivity::class.java)
        startActivity(intent)
    }

    private fun initCategory() {
        // The pager adapter and the category adapter are both indexed by styleCategoryList, so the
        // same position means the same category in each.
        binding.vpStyle.adapter = StyleViewPagerAdapter(
            this,
            viewModel.listStyleModel,
            viewModel.styleCategoryList
        )
        categoryAdapter =
            CategoryAdapter().apply {
                // A tap selects the item and smoothly scrolls the pager. The resulting page change
                // also runs viewPagerListener, which schedules the view log.
                setOnItemChildClickListener { _, _, position ->
                    FirebaseTrackingEventUtils.logEventWithParameter(
                        "home_category_click",
                        "category_name",
                        viewModel.styleCategoryList[position].name
                    )
                    categoryAdapter.selectPosition(position)
                    binding.vpStyle.setCurrentItem(position, true)
                }
                setNewInstance(viewModel.styleCategoryList)
            }
        // Sets the first category in PhotoManager and schedules its view log, which needs
        // styleCategoryList to have an item at index 0.
        logEventCategoryView(0)
        binding.rvCategory.adapter = categoryAdapter
        (binding.rvCategory.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onResume() {
        super.onResume()
        // Handles a purchase made while the screen was away by hiding the banner and refreshing
        // the list. The isInitialized check covers the case where loading has not yet completed.
        if (AppPurchase.getInstance().isPurchased) {
            if (binding.llSub.isVisible) {
                binding.llSub.visibility = View.GONE
                if (::categoryAdapter.isInitialized) {
                    categoryAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.vpStyle.registerOnPageChangeCallback(viewPagerListener)
    }

    override fun onPause() {
        super.onPause()
        binding.vpStyle.unregisterOnPageChangeCallback(viewPagerListener)
    }

    override fun onDestroy() {
        // Detaches the pager adapter and cancels any pending log before the activity is torn down.
        binding.vpStyle.adapter = null
        cancelJob()
        super.onDestroy()
    }

    override fun onBackPressed() {

        val sharePreferenceUtils = SharePreferenceUtils(this)
        // The counter is raised and saved before the check. With the default list, the sixth and
        // later presses exit without a popup.
        sharePreferenceUtils.rateExit = sharePreferenceUtils.rateExit + 1

        // the rating popup is only shown on the configured exit counts
        if (!listExitRatingImpression.contains(SharePreferenceUtils(this).rateExit)) {
            // exitProcess does not return, so the popup code below runs only on configured counts.
            exitProcess(0)
        }

        // The rating flow ends by exiting the process whether the user rates, declines or has
        // already rated.
        showPopupRatting {
            exitProcess(0)
        }
    }

    private fun showPopupRatting(onRatingComplete: () -> Unit) {
        // A user already marked as rated skips the dialog, and completion runs at once.
        if (!SharePreferenceUtils(this).isRated) {
            if (dialogRateAppEmojiDialog == null) {
                dialogRateAppEmojiDialog = RateAppEmojiDialog(
                    this,
                    object : CallbackListener {
                        override fun onRating(pos: Float, feedback: String) {
                            onRatingAction(this@HomeActivity, pos.toInt(), onRatingComplete)
                        }

                        override fun onMaybeLater() {
                            onRatingComplete()
                        }
                    }
                )
            }
            dialogRateAppEmojiDialog!!.show()
        } else {
            onRatingComplete()
        }
    }

    /**
     * The user is marked as rated before branching, so the popup will not appear again. pos is
     * truncated: 3.9 becomes 3 and goes to feedback, while 4.0 goes to the in-app review.
     */
    fun onRatingAction(context: Context?, rating: Int, onRatingComplete: () -> Unit) {
        SharePreferenceUtils(this).isRated = true
        if (rating < 4) {
            showFeedbackDialog {
                onRatingComplete()
            }
        } else {
            reviewApp(context, onRatingComplete)
        }
    }

    private fun showFeedbackDialog(feedbackAction: () -> Unit) {
        if (rateFeedbackDialog == null) {
            rateFeedbackDialog = RateFeedbackDialog(this) {
                feedbackAction()
            }
        }
        rateFeedbackDialog!!.show()
    }

    private fun reviewApp(context: Context?, onRatingComplete: () -> Unit) {
        // context must be a non-null Activity. onRatingComplete runs on both success and failure,
        // so exit goes ahead either way.
        val manager = ReviewManagerFactory.create(context!!)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                Log.e("ReviewInfo", "" + reviewInfo)
                val flow = manager.launchReviewFlow((context as Activity?)!!, reviewInfo)
                // This listener runs when the review flow finishes, and completion is called from
                // it then.
                flow.addOnCompleteListener {
                    Log.e("ReviewSucces", "" + it)
                    onRatingComplete()
                }
            } else {
                // There was some problem, log or handle the error code.
                Log.e("ReviewError", "" + task.exception)
                onRatingComplete()
            }
        }
    }
}
