/*
 * Shows a full-screen loading screen while a fashion image is generated, then opens the result
 * screen when the task completes or closes itself when it fails. onContentReady builds the layout,
 * has the view model read the prompt from the intent and start generation, then collects its UI
 * state while the activity is resumed. The flags fasterRequested and generationDone link that
 * collector, the subscription flow opened by the button, and onResume. While the subscription
 * screen is open, a finished task only sets generationDone, and navigation waits until the user
 * returns or the activity resumes.
 */
package com.elrino.artimindchatbox.classes.us.fashion.loading

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.FashionEvents
import app.analytics.FashionLoadingEvents
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import com.elrino.artimindchatbox.R
import app.fashion.FashionConceptStore
import app.generate.state.FashionGenerateLoadingViewModel
import app.permissions.PermissionActivity
import app.ui.binding.CountdownBannerBinding
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.TaskStatus
import app.image.RoundedCornersTransform
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UsFashionGenerateLoadingActivity : PermissionActivity<Any?>() {

    private lateinit var binding: CountdownBannerBinding

    private val viewModel by viewModels<FashionGenerateLoadingViewModel>()

    /**
     * Set when the button is tapped and cleared when the subscription screen returns; while it is
     * set, the collector records completion or failure but neither navigates nor finishes.
     */
    private var fasterRequested = false
    /**
     * True after COMPLETED or ERROR, false again on PROCESSING; onReturnFromFaster and onResume
     * read it to decide whether to open the result.
     */
    private var generationDone = false
    /**
     * Delayed open scheduled by onResume; it is cancelled before a new one is scheduled and
     * whenever openResultScreen runs, so at most one is pending.
     */
    private var pendingOpenJob: Job? = null

    private var pendingStatus: Int? = null
    private var isPurchased = false
    private var ratioText = ""

    /**
     * The callback ignores the result code, so returning from the subscription flow by any path
     * resumes the normal flow.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onReturnFromFaster()
    }

    private fun setupClickListeners() {
        // Registered with this activity as lifecycle owner and enabled, so system back is
        // swallowed while the activity is started.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back disabled while loading
                }
            }
        )

        binding.buttonRow.setOnClickListener { view ->
            onFasterClick(view)
        }
    }

    private fun onFasterClick(view: View) {
        fasterRequested = true
        PhotoManager.getInstance().fashionStyle?.let { style ->
            val promptStyle = PhotoManager.getInstance().prompt
            FashionLoadingEvents.trackGenerateFasterClick(promptStyle, style.isPremium, true)
        }
        AnalyticsTracker.logEvent("loading_generate_faster_click")
        launchGenerateFaster()
    }

    private fun initObserve() {
        // Read once from the current state, so a later URI change does not reload the avatar.
        val imageUri = viewModel.uiState.value.imageUri

        if (imageUri == null) {
            Glide.with(this)
                .load(imageUri as String?)
                .transform(RoundedCornersTransform(16))
                .into(binding.avatar)
        } else {
            // Decoded as a bitmap sized with override(200) and set on the avatar by hand;
            // onLoadCleared leaves the shown image in place.
            Glide.with(this)
                .asBitmap()
                .load(imageUri)
                .transform(RoundedCornersTransform(16))
                .override(200)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.avatar.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }


        lifecycleScope.launch {
            // Collection stops when the activity leaves RESUMED and restarts on each return, so
            // states that arrive while the subscription screen is shown are handled only after
            // resuming.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collectLatest { state ->
                    when (state.taskStatus) {
                        TaskStatus.PROCESSING -> {
                            generationDone = false
                            pendingStatus = null
                        }

                        TaskStatus.COMPLETED -> {
                            generationDone = true
                            pendingStatus = null

                            // Navigation is left to onReturnFromFaster, which opens the result
                            // because generationDone is already true.
                            if (fasterRequested) return@collectLatest

                            openResultScreen()
                        }

                        TaskStatus.ERROR -> {
                            AnalyticsTracker.logEventWithParam(
                                "ai_generate_status",
                                "status",
                                "Failed"
                            )
                            PhotoManager.getInstance().fashionStyle?.let { style ->
                                FashionEvents.trackResultFailView(
                                    PhotoManager.getInstance().prompt,
                                    style.isPremium,
                                    style.gender.orEmpty()
                                )
                            }
                            generationDone = true

                            if (fasterRequested) return@collectLatest

                            // Pending ids are cleared before finish, which returns to the previous
                            // screen.
                            viewModel.clearPendingIds()
                            finish()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun openResultScreen() {
        // Opening is skipped unless the activity is in the foreground; onResume retries later
        // through its delayed job.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        pendingOpenJob?.cancel()
        pendingOpenJob = null
        // Needs the store to hold at least one generated style; only the first is passed to the
        // result screen.
        val fashionStyle = FashionConceptStore.instance.state.value.listGeneratedStyle[0]

        ActivityNavigator.getInstance().openFashionResult(this, fashionStyle)
    }


    private fun launchGenerateFaster() {
        val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "fashion_loading_generate_faster")
        resultLauncher.launch(intent)
    }

    private fun onReturnFromFaster() {
        // Cleared first, so states collected after this point navigate normally.
        fasterRequested = false
        // A purchase made in the subscription flow hides the faster button right away.
        if (PremiumManager.instance.isPremium()) {
            binding.buttonRow.visibility = View.GONE
        }
        if (generationDone) {
            openResultScreen()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Hides the button only when the user is premium and it is still visible.
        PremiumManager.instance.isPremium()
            .takeIf { it }
            ?.run {
                if (binding.buttonRow.visibility == View.VISIBLE) {
                    binding.buttonRow.visibility = View.GONE
                }
            }

        // Example: if generation completed while the app was in the background, coming back waits
        // 1000 ms, then openResultScreen checks again that the activity is resumed.
        if (generationDone && !fasterRequested) {
            pendingOpenJob?.cancel()
            pendingOpenJob = lifecycleScope.launch {
                delay(1000)
                openResultScreen()
            }

        }
    }

    override fun onContentReady() {
        super.onContentReady()
        setFullScreen(true)
        binding = CountdownBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(true)

        binding.image.visibility = View.INVISIBLE
        binding.countdownBanner.rootLayout.visibility = View.GONE
        binding.label.text = getString(R.string.fashion_loading_title)
        AnalyticsTracker.logEvent("loading_generate_view")
        AnalyticsTracker.logEvent("ai_generate_loading")

        // Defaults to false when the extra is absent.
        isPurchased = intent.getBooleanExtra("PURCHASED", false)

        setupClickListeners()

        // The prompt is read from the intent before generation starts, and state observation
        // begins only after both calls.
        viewModel.loadPromptFromIntent(intent)
        viewModel.startGenerateForm(this)

        initObserve()
        // The faster button is shown only to users who are not premium.
        if (!PremiumManager.instance.isPremium()) {
            binding.buttonRow.visibility = View.VISIBLE
        } else {
            binding.buttonRow.visibility = View.GONE
        }

        applyRatioLayout()
        startLoadingAnimations()
        updateTextLoading()

    }

    private fun updateTextLoading() {
        // Each of the four texts stays for 2000 ms; the last one, shown at 6 s, remains once the
        // loop ends at 8 s.
        val iterator = getLoadingTexts().iterator()
        lifecycleScope.launch {
            while (iterator.hasNext()) {
                binding.subtitle.setText(iterator.next())
                delay(2000L)
            }
        }
    }

    /**
     * Texts are shown in the listed order: 1, 3, 4, then 2.
     */
    private fun getLoadingTexts(): List<Int> {
        return listOf(
            R.string.fashion_loading_text_1,
            R.string.fashion_loading_text_3,
            R.string.fashion_loading_text_4,
            R.string.fashion_loading_text_2,
            )
    }

    private fun applyRatioLayout() {
        // Strings use ConstraintLayout dimension ratio format: "H, 16:9" derives height from
        // width, "W, 1:1" derives width from height. For example, 9:16 at 300 px wide gives about
        // 533 px tall.
        ratioText = when (PhotoManager.getInstance().ratio) {
            RatioEnum.RATIO_4_5 -> "4:5"
            RatioEnum.RATIO_9_16 -> "9:16"
            RatioEnum.RATIO_16_9 -> "H, 16:9"
            else -> "W, 1:1"
        }

        val constraintSet = ConstraintSet()
        // The existing constraints are cloned so only the animation view's ratio changes when the
        // set is applied back.
        constraintSet.clone(binding.bannerLayout)
        constraintSet.setDimensionRatio(binding.animation.id, ratioText)
        constraintSet.applyTo(binding.bannerLayout)
    }


    private fun startLoadingAnimations() {
        // Premium users get neither the background animation nor the button slide-in.
        if (PremiumManager.instance.isPremium()) return
        // The content layout's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        val animationDrawable = binding.contentLayout.background as AnimationDrawable
        // Each frame fades in over 10 ms and fades out over 2000 ms.
        animationDrawable.setEnterFadeDuration(10)
        animationDrawable.setExitFadeDuration(2000)
        animationDrawable.start()
        val animSlideIn = AnimationUtils.loadAnimation(this, R.anim.anim_loading)
        binding.buttonRow.startAnimation(animSlideIn)
    }


}
