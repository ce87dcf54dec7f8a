/*
 * Shows a loading screen while the view model runs an image generation task, then opens the result
 * screen once the task reaches a terminal status. Status updates from the view model's uiState
 * LiveData set isGenerated and isStyleLocked. While the subscription screen is open
 * (isBuySubProcessing), navigation is held back until its result arrives and handleAfterPurchased
 * picks between showing the result and starting generation again. Navigation only runs while
 * resumed, so onResume retries it after a one-second delay. Destroying the activity, except for a
 * configuration change, cancels the request.
 */
package com.elrino.artimindchatbox.classes.main.ui.loading

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.subscription.PopupSubDialog
import com.elrino.artimindchatbox.classes.main.subscription.SubscriptionActivity
import com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultActivity
import com.elrino.artimindchatbox.databinding.ActivityGenerateLoadingBinding
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.bumptech.glide.Glide
import com.main.coreai.base.BaseActivity
import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GenerateLoadingActivity : BaseActivity<Any>() {
    private lateinit var binding: ActivityGenerateLoadingBinding
    /**
     * Set true by COMPLETED, FAKE_COMPLETE or ERROR and reset by PROCESSING; it gates
     * handleAfterPurchased and the retry in onResume.
     */
    private var isGenerated = false
    private val viewModel: GenerateLoadingViewModel by viewModels()
    /**
     * Set true only by FAKE_COMPLETE and false by COMPLETED; this is separate from
     * viewModel.isStyleLocked() and is what gets passed to the result screen.
     */
    private var isStyleLocked = false // Track style lock state
    /**
     * True from launching the subscription screen until its result returns; meanwhile terminal
     * statuses only record state and skip navigation.
     */
    private var isBuySubProcessing = false
    /**
     * Read from the "PURCHASED" extra; when true the back button goes to HomeActivity with a
     * cleared task instead of a normal back.
     */
    private var isPurchaseFromGenerateResult = false

    private val subLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Each path here, including both dialog callbacks and the case where the dialog isn't
            // shown, ends in handleAfterPurchased so deferred navigation can resume.
            if (it.resultCode == Activity.RESULT_CANCELED) {
                // Sub failure
                val isShown = PopupSubDialog(
                    this,
                    {
                        handleAfterPurchased()
                    },
                    {
                        handleAfterPurchased()
                    }
                ).showIfNeed()
                if (!isShown) {
                    handleAfterPurchased()
                }
            } else {
                // Sub success
                handleAfterPurchased()
            }
        }

    private fun handleAfterPurchased() {
        isBuySubProcessing = false
        // If generation hasn't finished, nothing happens here; the later terminal status navigates
        // because isBuySubProcessing is now false.
        if (isGenerated) {
            // Fake loading case
            if (viewModel.isStyleLocked()) {
                navigateToResult()
            }
            // Loading real when not purchased
            else if (isStyleLocked) {
                viewModel.startGenerateForm(this) // Continue generating
            } else {
                navigateToResult()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialize View Binding
        binding = ActivityGenerateLoadingBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        FirebaseTrackingEventUtils.logEventOnlyEventName("loading_generate_view")
        FirebaseTrackingEventUtils.logEventOnlyEventName("ai_generate_loading")

        isPurchaseFromGenerateResult = intent.getBooleanExtra("PURCHASED", false)

        initListener()

        viewModel.fetchData(intent)
        viewModel.startGenerateForm(this)

        // Runs after fetchData because it reads imageUri from uiState once rather than observing
        // it.
        initObserve()

        if (viewModel.isStyleLocked()) {
            FirebaseTrackingEventUtils.logEventOnlyEventName(
                "loading_sub_view"
            )
        }

        // onResume hides the button again if a purchase happens later.
        binding.btnFaster.isVisible = !AppPurchase.getInstance().isPurchased()
    }

    private fun initListener() {
        binding.apply {
            imgBack.setOnClickListener {
                FirebaseTrackingEventUtils.logEventOnlyEventName("loading_generate_exit_click")
                if (isPurchaseFromGenerateResult) {
                    navigateToMain()
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            btnFaster.setOnClickListener {
                if (viewModel.isStyleLocked()) {
                    FirebaseTrackingEventUtils.logEventOnlyEventName(
                        "loading_sub_gen_faster_click"
                    )
                }
                FirebaseTrackingEventUtils.logEventOnlyEventName("loading_generate_faster_click")
                subLauncher.launch(Intent(this@GenerateLoadingActivity, SubscriptionActivity::class.java))
                // The result callback arrives after this click handler returns, so the flag is set
                // in time for it.
                isBuySubProcessing = true
            }
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this@GenerateLoadingActivity, HomeActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    private fun initObserve() {
        viewModel.uiState.value.imageUri?.let {
            Glide.with(this)
                .load(it)
                .into(binding.imgGenerate)
        }

        viewModel.uiState.value.taskStatus.observe(this) { status ->
            when (status) {
                TaskStatus.PROCESSING -> {
                    isGenerated = false
                }

                TaskStatus.COMPLETED -> {
                    FirebaseTrackingEventUtils.logEventWithParameter(
                        "ai_generate_status",
                        "status",
                        "Successful"
                    )
                    isStyleLocked = false
                    isGenerated = true
                    if (!isBuySubProcessing) {
                        navigateToResult()
                    }
                }

                // If the view model reports the style unlocked, real generation starts; otherwise
                // the result opens with style_locked true unless purchased.
                TaskStatus.FAKE_COMPLETE -> {
                    isGenerated = true
                    isStyleLocked = true
                    if (!isBuySubProcessing) {
                        if (!viewModel.isStyleLocked()) {
                            viewModel.startGenerateForm(this)
                        } else {
                            navigateToResult()
                        }
                    }
                }

                TaskStatus.ERROR -> {
                    FirebaseTrackingEventUtils.logEventWithParameter(
                        "ai_generate_status",
                        "status",
                        "Failed"
                    )
                    // Failure still counts as finished, so the result screen opens; isStyleLocked
                    // keeps its previous value.
                    isGenerated = true
                    if (!isBuySubProcessing) {
                        navigateToResult()
                    }
                }

                else -> {}
            }
        }
    }

    private fun navigateToResult() {
        // When not resumed the call is dropped; onResume's delayed retry covers a status that
        // arrived in the background.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val intent = Intent(
                this@GenerateLoadingActivity,
                GenerateResultActivity::class.java
            ).apply {
                // If user has purchased, don't pass style_locked=true to allow full save/download functionality
                putExtra("style_locked",
                    if (AppPurchase.getInstance().isPurchased()) false else isStyleLocked)
                // Clearing the task, plus finish(), keeps back navigation from the result screen
                // from returning here.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hide the "faster generate" button if user has purchased
        if (AppPurchase.getInstance().isPurchased()) {
            if (binding.btnFaster.isVisible) {
                binding.btnFaster.isVisible = false
            }
        }
        // If generation is already done, navigate to result screen
        if (isGenerated) {
            lifecycleScope.launch {
                // The second isGenerated check skips navigation if a PROCESSING status reset it
                // during the one-second wait.
                delay(1000)
                if (isGenerated) {
                    navigateToResult()
                }
            }
        }
    }


    override fun onDestroy() {
        // A configuration change keeps the same view model, so the request is cancelled only when
        // the activity is really going away.
        if (!isChangingConfigurations) {
            viewModel.cancelRequest()
            viewModel.onCleared()
        }
        super.onDestroy()
    }
}
