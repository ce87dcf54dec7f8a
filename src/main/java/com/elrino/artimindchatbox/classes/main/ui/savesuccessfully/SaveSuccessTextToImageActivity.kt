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

    val viewModel: SaveSuccessfullyViewModel by viewModels()

    private var shareText: String = ""
    override fun initData() {
        super.initData()
        // Must run before initShareText, which reads positivePrompt from the view model.
        viewModel.readIntentExtras(intent)
        initShareText()
        updateSaleCountdownVisibility()
    }

    override fun initViews() {
        super.initViews()
        binding.z.setOnClickListener {
            finish()
        }

        binding.B.setOnClickListener {
            AppUtils.copyToClipboard(this, viewModel.positivePrompt.toString())
            ShareUtils.showToast(this, IdsMain.copied_to_clipboard)
        }

        // The prompt text view shows the same prompt, so tapping it copies the prompt just like
        // button B.
        binding.L.setOnClickListener {
            AppUtils.copyToClipboard(this, viewModel.positivePrompt.toString())
            ShareUtils.showToast(this, IdsMain.copied_to_clipboard)
        }

        // Sets the preference and returns RESULT_OK to the launching screen before closing.
        binding.w.setOnClickListener {
            AppPreferences.instance.setTriggerT2mSaveSuccessScreen(true)
            setResult(RESULT_OK)
            finish()
        }

        // Each share button logs its event before the image check, so the tap is counted even when
        // there is no image and nothing is shared.
        binding.C.setOnClickListener {
            trackShare("facebook")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriToFacebook(activity = this, uri = uri, text = shareText)
        }

        binding.D.setOnClickListener {
            trackShare("instagram")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriWithTextToInstagram(activity = this, uri = uri, text = shareText, type = "image/*")
        }

        binding.G.setOnClickListener {
            trackShare("twitter")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriWithTextToTwitter(activity = this, uri = uri, text = shareText, type = "image/*")
        }

        binding.F.setOnClickListener {
            trackShare("tiktok")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriWithTextToTikTok(activity = this, uri = uri, text = shareText, type = "image/*")
        }

        binding.E.setOnClickListener {
            trackShare("others")
            val uri = viewModel.imageUri ?: return@setOnClickListener
            AppUtils.shareUriWithTextToPackage(activity = this, uri = uri, pkg = "", type = "image/*", text = shareText)
        }

        binding.H.w.setOnClickListener {
            val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "")
            resultLauncher.launch(intent)
        }
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        binding.A.setImageURI(viewModel.imageUri)
        binding.L.text = viewModel.positivePrompt
        // The remote flag shows exactly one of the TikTok and Twitter buttons.
        if (AppPreferences.instance.isRemoteEnableShareTiktok()) {
            binding.F.visibility = View.VISIBLE
            binding.G.visibility = View.GONE
        } else {
            binding.F.visibility = View.GONE
            binding.G.visibility = View.VISIBLE
        }

        observeRatio()
    }

    private fun updateSaleCountdownVisibility() {
        // The offer is shown only in the US region while the countdown is active and the sale is
        // not over. The else branch hides only the offer button and leaves H.root as it is.
        if (AppPreferences.instance.isUsRegion &&
            SaleCountdownTimer.isEnabled() &&
            !SaleCountdownTimer.isSaleOver()
        ) {
            binding.H.root.visibility = View.VISIBLE
            binding.H.w.visibility = View.VISIBLE
            setupCountdownTimer()
            ImageLoader.setGradientBackground(binding.H.w, ImageLoader.getGradientColors())
        } else {
            binding.H.w.visibility = View.GONE
        }
    }

    private fun setupCountdownTimer() {
        val countdownTimer = SaleCountdownTimer()
        countdownTimer.setListener(object : SaleCountdownTimer.CountdownListener {
            override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                // One view per digit of the two-digit minutes and seconds
                binding.H.z.text = minutesUntilFinish.first().toString()
                binding.H.B.text = minutesUntilFinish.last().toString()
                binding.H.A.text = secondsUntilFinish.first().toString()
                binding.H.C.text = secondsUntilFinish.last().toString()
            }

            override fun onFinish() {
                binding.H.w.visibility = View.GONE
            }
        })
        countdownTimer.observe(lifecycle)
    }

    private fun trackShare(type: String) {
        TtmEvents.logTtmShareSuccess(type)
    }

    private fun observeRatio() {
        // Every ratio emission updates PhotoManager and reapplies the image constraint.
        viewModel.ratio.observe(this) {
            PhotoManager.getInstance().customRatio = it
            applyRatio(it)
        }
    }

    /**
     * The caption is built once from the prompt read in initData, so it does not follow later
     * prompt changes.
     */
    private fun initShareText() {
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
        constraintSet.clone(binding.I)
        // The ratio is width to height, so Pair(9, 16) gives "9:16" and the image view is sized 9
        // wide for every 16 high.
        constraintSet.setDimensionRatio(binding.A.id, "${ratio.first}:${ratio.second}")
        constraintSet.applyTo(binding.I)
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, which
     * registerForActivityResult requires. The result code is ignored; only the purchase state is
     * checked on return.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (PremiumManager.getInstance().isPurchased()) {
                binding.H.w.visibility = View.GONE
            }
        }
}
