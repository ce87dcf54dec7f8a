/*
 * Shows a finished text-to-image result and offers copy, share, continue and sale actions.
 * initData reads the intent extras into the view model first, so the share caption can include the
 * prompt, and then decides whether to show the sale banner. Each share button logs an analytics
 * event and then passes the image URI and caption to an AppUtils helper. The ratio LiveData sets
 * the preview's constraint ratio. The sale banner opens a subscription flow, and when that flow
 * returns, the banner is hidden if a purchase now exists.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import app.analytics.TtmEvents
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.elrino.artimindchatbox.utils.ImageLoader
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivitySaveSuccessBinding
import app.media.ShareUtils
import app.analytics2.PhotoManager
import app.di.IdsMain
import app.di.LayoutIds

@AndroidEntryPoint
class SaveSuccessTextToImageActivity : SaveSuccessTextToImageBaseActivity<ActivitySaveSuccessBinding>() {
    override fun getLayoutId(): Int = LayoutIds.activity_save_success_text_to_image

    /**
     * Scoped to this activity through Hilt; it holds the image URI, prompt and ratio taken from
     * the launching intent.
     */
    val viewModel: SaveSuccessfullyViewModel by viewModels()

    /**
     * Caption sent with every share; it stays empty until initShareText runs in initData.
     */
    private var shareText: String = ""
    override fun initData() {
        super.initData()
        // Must come before initShareText, which reads positivePrompt from the view model.
        viewModel.readIntentExtras(intent)
        initShareText()
        updateSaleCountdownVisibility()
    }

    // The binding's fields are those of the minified binding in their order (app.ui.binding
    // ActivitySaveSuccessBinding): mainImage closes, secondaryImage and subtitleText copy the
    // prompt, actionButton asks for another image, icon1-icon5 share to Facebook, Instagram, other
    // apps, TikTok and X, and bannerCountdown is the sale banner.
    override fun initViews() {
        super.initViews()
        binding.mainImage.setOnClickListener {
            // Closes without calling setResult, so the caller gets the default RESULT_CANCELED.
            finish()
        }

        binding.secondaryImage.setOnClickListener {
            AppUtils.copyToClipboard(this, viewModel.positivePrompt.toString())
            ShareUtils.showToast(this, IdsMain.copied_to_clipboard)
        }

        binding.subtitleText.setOnClickListener {
            AppUtils.copyToClipboard(this, viewModel.positivePrompt.toString())
            ShareUtils.showToast(this, IdsMain.copied_to_clipboard)
        }

        binding.actionButton.setOnClickListener {
            // The flag plus RESULT_OK tell the caller the user wants another image; this is the
            // only path here that returns RESULT_OK.
            AppPreferences.instance.setTriggerT2mSaveSuccessScreen(true)
            setResult(RESULT_OK)
            finish()
        }

        binding.icon1.setOnClickListener {
            // The event is logged before the URI check, so a tap is counted as a share even when
            // imageUri is null and nothing is sent; the other share buttons follow the same order.
            trackShare("facebook")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriToFacebook(activity = this, uri = uri, hashtagValue = shareText)
        }

        binding.icon2.setOnClickListener {
            trackShare("instagram")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriWithTextToInstagram(activity = this, uri = uri, extraText = shareText, mimeType = "image/*")
        }

        binding.icon5.setOnClickListener {
            trackShare("twitter")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriWithTextToTwitter(activity = this, uri = uri, extraText = shareText, mimeType = "image/*")
        }

        binding.icon4.setOnClickListener {
            trackShare("tiktok")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriWithTextToTikTok(activity = this, uri = uri, extraText = shareText, mimeType = "image/*")
        }

        binding.icon3.setOnClickListener {
            trackShare("others")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriWithTextToPackage(activity = this, uri = uri, application = "", mimeType = "image/*", extraText = shareText)
        }

        binding.bannerCountdown.rootLayout.setOnClickListener {
            // The outcome is handled by resultLauncher, which checks the purchase state again.
            val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "")
            resultLauncher.launch(intent)
        }
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        // Relies on readIntentExtras having already filled imageUri and positivePrompt.
        binding.previewImage.setImageURI(viewModel.imageUri)
        binding.subtitleText.text = viewModel.positivePrompt
        // Exactly one of the TikTok and X buttons is shown, chosen by the remote flag.
        if (AppPreferences.instance.isRemoteEnableShareTiktok()) {
            binding.icon4.visibility = View.VISIBLE
            binding.icon5.visibility = View.GONE
        } else {
            binding.icon4.visibility = View.GONE
            binding.icon5.visibility = View.VISIBLE
        }

        observeRatio()
    }

    private fun updateSaleCountdownVisibility() {
        // All three conditions must hold: US region, sale enabled and sale not over. Otherwise
        // only rootLayout is hidden, and root keeps the visibility set by the layout.
        if (AppPreferences.instance.isUsRegion &&
            SaleCountdownTimer.isEnabled() &&
            !SaleCountdownTimer.isSaleOver()
        ) {
            binding.bannerCountdown.root.visibility = View.VISIBLE
            binding.bannerCountdown.rootLayout.visibility = View.VISIBLE
            setupCountdownTimer()
            ImageLoader.setGradientBackground(binding.bannerCountdown.rootLayout, ImageLoader.getGradientColors())
        } else {
            binding.bannerCountdown.rootLayout.visibility = View.GONE
        }
    }

    private fun setupCountdownTimer() {
        val countdownTimer = SaleCountdownTimer()
        countdownTimer.setListener(object : SaleCountdownTimer.CountdownListener {
            override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                // One view per digit of the two-digit minutes and seconds
                binding.bannerCountdown.timeText.text = minutesUntilFinish.first().toString()
                // For example, minutes "07" and seconds "45" fill the four views with 0, 7, 4 and
                // 5.
                binding.bannerCountdown.detailText.text = minutesUntilFinish.last().toString()
                binding.bannerCountdown.statusText.text = secondsUntilFinish.first().toString()
                binding.bannerCountdown.footerText.text = secondsUntilFinish.last().toString()
            }

            override fun onFinish() {
                // Hides the banner when the sale ends while this screen is open.
                binding.bannerCountdown.rootLayout.visibility = View.GONE
            }
        })
        countdownTimer.observe(lifecycle)
    }

    private fun trackShare(type: String) {
        TtmEvents.logTtmShareSuccess(type)
    }

    private fun observeRatio() {
        viewModel.ratio.observe(this) {
            // Stores the ratio in the shared PhotoManager singleton before resizing the preview.
            PhotoManager.getInstance().customRatio = it
            applyRatio(it)
        }
    }

    private fun initShareText() {
        // Fills the three format arguments of share_caption; the prompt comes from the view model,
        // so the extras must be read first.
        shareText = getString(
            IdsMain.share_caption,
            "imagegen.example/app #ImageGen",
            viewModel.positivePrompt,
            ""
        )
    }

    private fun applyRatio(ratio: Pair<Int, Int>) {
        PhotoManager.getInstance().customRatio = ratio
        val constraintSet = ConstraintSet()
        // Copies the current constraints so that applying them back changes only the preview's
        // ratio.
        constraintSet.clone(binding.contentLayout)
        // A ratio of (3, 4) becomes the string "3:4", so inside contentLayout the preview keeps a
        // width-to-height proportion of 3 to 4.
        constraintSet.setDimensionRatio(binding.previewImage.id, "${ratio.first}:${ratio.second}")
        constraintSet.applyTo(binding.contentLayout)
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity is started. The result code is ignored, and only the purchase state decides
     * whether the banner is hidden.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (PremiumManager.getInstance().isPurchased()) {
                binding.bannerCountdown.rootLayout.visibility = View.GONE
            }
        }
}
