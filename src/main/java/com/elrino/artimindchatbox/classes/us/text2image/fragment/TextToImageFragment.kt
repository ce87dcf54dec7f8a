/*
 * Shows a text-to-image screen where the user writes a prompt, picks keyword tags, a ratio, a
 * style category and an inspiration style, and then starts generation in a separate loading
 * activity. onViewCreated builds the adapters and view callbacks first and only then starts
 * collecting the activity-scoped view model's flows. A COMPLETED task status loads the categories
 * and styles, and the first non-empty category list reveals the lists. A generate tap passes a
 * sensitive-word check, a network check and a free-quota check, and then either opens the loading
 * screen or an upgrade dialog. That dialog sets pendingGenerate and starts a purchase flow through
 * intentLauncher, whose result resumes generation once the user has premium.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.ui.adapter.InspirationStyleAdapter
import app.ui.adapter.StyleCategoryAdapter
import app.analytics.TtmEvents
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import animation.LottieImageBinder
import ui.BaseFragment
import app.billing.PremiumManager
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeViewModel
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingActivity
import com.elrino.artimindchatbox.classes.us.text2image.widget.AlertDialogFragment
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerFrameBinding
import app.ui.binding.Text2ImageBinding
import dialogs.UpgradeDialog
import app.generate.HistoryPrompt
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.listener.PlaybackCallbacks
import app.analytics2.ModelRegistry
import app.countdown.ActivityNavigator
import app.util.UploadHelper
import app.style.preview.TryPromptDialog
import app.ui.prompthistory.AdvancedSettingsBottomSheet
import app.ui.prompthistory.PromptHistoryBottomSheet
import adapter.RatioAdapter
import app.di.ColorRes
import app.di.DimenRes
import app.di.DrawableRes
import app.di.LayoutIds
import app.bitmap.showToast
import app.purchase.IapSourceTracker
import app.di.StringRes
import app.textimage.ui.PositivePromptViewModel

@AndroidEntryPoint
class TextToImageFragment(private val layoutId: Int = LayoutIds.fragment_text_to_image) :
    HiltTextToImageFragment<Text2ImageBinding>() {

    /** The home's own view model: this tab is added to UsHomeActivity, which holds it. */
    private val homeViewModel: UsHomeViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )
    /**
     * Scoped to the activity, not the fragment, so prompt, tags, settings and history outlive this
     * fragment's view; AdvancedSettingsBottomSheet is handed this same instance.
     */
    private val viewModel: PositivePromptViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )
    private var promptFocused: Boolean = true
    /**
     * Set true only by the upgrade action of the out-of-times dialog, and read once when the
     * launched flow returns.
     */
    private var pendingGenerate = false
    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored and only premium status matters, so a purchase redraws
            // the style list and, if the flow began from a generate tap, goes straight on to
            // generation.
            if (PremiumManager.getInstance().isPurchased()) {
                notifyInspirationChanged()
                if (pendingGenerate) {
                    openLoadingScreen()
                }
            }
            // Cleared whatever the outcome, so a purchase made later from elsewhere never starts a
            // generation by itself.
            pendingGenerate = false
        }
    /**
     * Both adapters stay null until setUpAdapters, so every callback reaches them through safe
     * calls.
     */
    private var categoryAdapter: StyleCategoryAdapter? = null
    private var inspirationAdapter: InspirationStyleAdapter? = null

    @Inject
    lateinit var subIconHelper: LottieImageBinder
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Scroll the main content view back to top.
     */
    fun scrollToTop() {
        // Also called after a style's prompt is copied into the prompt field.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Supplied by the host; scroll changes below become onStop, onStart or onReset calls on it,
     * and null means scrolling is reported to no one.
     */
    private var scrollListener: PlaybackCallbacks? = null
    fun getScrollListener(): PlaybackCallbacks? {
        return scrollListener
    }

    fun setScrollListener(listener: PlaybackCallbacks?) {
        scrollListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initData()
        updateProVisibility()
        updateSubIcon()
        setUpRatioButton()
        // setUpAdapters must run before onObserver: the collectors write into the adapters through
        // safe calls, so a list emitted before the adapters exist would be dropped.
        setUpAdapters()
        setUpPositivePrompt()
        setUpKeywordTag()
        setUpListeners()
        onObserver()
    }

    private fun onObserver() {
        // The history icon switches between the active and inactive drawable as the view model
        // reports whether any history exists.
        viewModel.getPromptFlow().observe(viewLifecycleOwner, ::updateHistoryIcon)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collected only while RESUMED and restarted on every resume, so the button is
                // redrawn with the current value each time the screen returns.
                viewModel.getStateFlow().collect { isEnabled ->
                    updateGenerateButton(isEnabled)
                }
            }
        }
        // The categories and styles the COMPLETED status below loads fill the two lists; the first
        // categories end the loading and show the lists and the banner.
        viewModel.getCategories().onEach { categories ->
            if (categories.isEmpty()) return@onEach
            loadData()
            categoryAdapter?.setNewInstance(categories.toMutableList())
            // After the list is replaced, the view model's selection is re-synced to the adapter's
            // selected position; getOrNull yields null when that position is out of range, e.g.
            // position 5 with only 3 categories.
            viewModel.setSelectedCategory(categoryAdapter?.run { data.getOrNull(getSelectedPosition()) })
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each emission replaces the whole style list.
        viewModel.getInspirationStyles().onEach { styles ->
            inspirationAdapter?.setNewInstance(styles.toMutableList())
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // These three collectors run for as long as the view's lifecycle scope lives, not only
        // while resumed.
        viewModel.getTaskStatus().onEach { status ->
            when (status) {
                // ERROR swaps the loading frame for the result frame and hides the upgrade banner.
                TaskStatus.ERROR -> {
                    setLoadingVisibility(View.GONE)
                    binding.resultFrame.visibility = View.VISIBLE
                    binding.keywordLayout.visibility = View.GONE
                }
                TaskStatus.COMPLETED -> {
                    viewModel.loadCategories()
                    // Called without a category id here, unlike the category click handler, which
                    // passes the chosen id.
                    viewModel.loadInspirationStylesByCategoryId()
                    updateSubIcon()
                }
                else -> {
                    // Any status other than ERROR or COMPLETED counts as still loading.
                    binding.resultFrame.visibility = View.GONE
                    setLoadingVisibility(View.VISIBLE)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateHistoryIcon(hasHistory: Boolean) {
        if (hasHistory) {
            binding.shareImage.setImageResource(DrawableRes.share_active)
        } else {
            binding.shareImage.setImageResource(DrawableRes.share_inactive)
        }
    }

    private fun showOutOfTimesPopup() {
        // The free-generate limit is passed to the dialog as its tier.
        val generateLimit = viewModel.getFreeGenerateLimit()
        UpgradeDialog.create(
            onUpgradePlan = {
                TtmEvents.logFreeTimeOverClick()
                pendingGenerate = true
                val intent = if (AppPreferences.instance.isUsRegion) {
                    ActivityNavigator.getInstance()
                        .createConvertFlowIntent(baseActivity, "ttm_free_time_over")
                } else {
                    ActivityNavigator.getInstance()
                        .createSubscriptionFlowIntent(baseActivity, "")
                }
                intentLauncher.launch(intent)
            },
            onMayBeLater = { },
            tier = generateLimit
        ).show(childFragmentManager, "OutOfTimesGenPopup")
    }

    private fun openLoadingScreen() {
        // The request, model name and preset name travel as extras; startActivity is used instead
        // of the launcher, so no result comes back here.
        val intent = Intent(baseContext, TextToImageLoadingActivity::class.java)
        intent.putExtras(bundleOf().apply {
            putParcelable("ARG_MODEL_TEXT_TO_IMAGE", viewModel.buildGenerateRequest())
            putString(
                "ARG_MODEL_NAME",
                viewModel.getSettings().value.model.name
            )
            putString(
                "ARG_CATEGORY_INSPIRATION_NAME",
                viewModel.getPresetName()
            )
        })
        startActivity(intent)
    }

    private fun resetRatioAfterPurchase() {
        // Acts only while the preference flag is set and clears it at the end, so the reset runs
        // once per trigger; onResume calls it on every return to the screen.
        if (AppPreferences.instance.isTriggerT2mSaveSuccessScreen()) {
            viewModel.setPresetName("none")
            viewModel.resetSettings()
            // errorText serves as the ratio label here and in the ratio popup.
            binding.errorText.text = viewModel.getSelectedRatio()?.ratioTitle
            AppPreferences.instance.setTriggerT2mSaveSuccessScreen(false)
        }
    }

    private fun setLoadingVisibility(visibility: Int) {
        binding.loadingFrame.visibility = visibility
    }

    private fun updateGenerateButton(isEnabled: Boolean) {
        // One flag drives the background, text colour, icon tint and enabled state together, so
        // the four always match.
        val background = ContextCompat.getDrawable(
            baseContext,
            if (isEnabled) DrawableRes.bg_generate_enabled else DrawableRes.bg_generate_disabled
        )
        val colorText = ContextCompat.getColor(
            baseContext,
            if (isEnabled) ColorRes.generate_enabled else ColorRes.generate_text_disabled
        )
        binding.generateButton.apply {
            this.isEnabled = isEnabled
            setBackgroundDrawable(background)
            setTextColor(colorText)
            setIconTintResource(
                if (isEnabled) ColorRes.generate_enabled else ColorRes.generate_icon_disabled
            )
        }
        // INVISIBLE rather than GONE keeps editImage's space, so the layout does not shift when
        // the state changes.
        binding.editImage.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
    }

    private fun updateSubIcon() {
        // Rebound after each COMPLETED status as well as on view creation.
        subIconHelper.bind(binding.progressAnimation, binding.randomImage)
    }

    private fun setUpKeywordTag() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest restarts on each resume and drops older tags if newer ones arrive
                // before they are applied.
                viewModel.getKeywordTags().collectLatest { state ->
                    binding.keywordExpandView.setKeyTags(state.keywordTags)
                    // The same tags go to the expandable keyword view and to the prompt field, so
                    // both show one set.
                    binding.positivePrompt.setDataAdapter(state.keywordTags)
                }
            }
        }
        binding.keywordExpandView.apply {
            bindAdapters()
            resetCategories()
            // Picking a keyword here and removing one in the prompt field both call
            // updateKeywordTags with that tag.
            setSelectedKeyword { tag ->
                viewModel.updateKeywordTags(tag)
            }
            setOnRemoveAllKeyword {
                viewModel.clearKeywordTags()
            }

            setOnShowKeywordTag { visible ->
                binding.positivePrompt.setKeyTagVisible(visible)
            }

            setOnShowPopupRemove {
                showConfirmPopup(parentFragmentManager)
            }

        }
    }

    private fun setUpPositivePrompt() {
        binding.positivePrompt.apply {
            setupAdapter()
            setRemoveItemKeyTag { tag ->
                viewModel.updateKeywordTags(tag)
            }
            setRemoveAllKeyTag {
                viewModel.clearKeywordTags()
            }
            // Each edit clears the first-load flag and records whether the prompt now has
            // sensitive matches before the text itself is stored.
            setOnPromptTextChange { prompt ->
                viewModel.setFirstLoad(false)
                viewModel.setPromptEdited(this.hasSensitiveMatches())
                viewModel.setPrompt(prompt)
            }
            setOnClickHistoryPrompt {
                showPromptHistory()
            }
        }

    }

    private fun updateProVisibility() {
        // The bottom layout shows only in the US region; INVISIBLE keeps its space elsewhere.
        binding.bottomLayout.visibility =  if (AppPreferences.instance.isUsRegion) View.VISIBLE else View.INVISIBLE
    }

    private fun setUpAdapters() {
        categoryAdapter = StyleCategoryAdapter().apply {
            // A category tap stores the selection, loads that category's styles by id and moves
            // the highlight.
            setOnItemClickListener { _, _, position ->
                val category = categoryAdapter?.getItem(position)
                viewModel.setSelectedCategory(category)
                viewModel.loadInspirationStylesByCategoryId(category?.id)
                categoryAdapter?.setSelectedPosition(position)

            }
        }

        // Premium status is read once here, so a non-premium user starts with a collapsed list;
        // onResume and refreshIfVisible expand it later, and nothing here sets it back to false.
        val isPremium = PremiumManager.getInstance().isPurchased()
        inspirationAdapter = InspirationStyleAdapter(expanded = isPremium).apply {
            setOnItemClickListener { _, _, position ->
                val style = inspirationAdapter?.getItem(position)
                // The style reaches the home view model before the null check, so a null item is
                // passed on too before the click is abandoned.
                homeViewModel.setSelectedStyle(style)
                style ?: return@setOnItemClickListener
                // Trying a style copies its positive prompt into the prompt field and records the
                // current category's name as the preset, which later travels as
                // ARG_CATEGORY_INSPIRATION_NAME.
                TryPromptDialog(
                    context = baseContext,
                    inspirationModel = style,
                    onTryPrompt = { model: InspirationStyleModel ->
                        binding.positivePrompt.setTryTextPrompt(model.textPositive)
                        val category = viewModel.getSelectedCategory()
                        viewModel.setPresetName(category?.name)
                        scrollToTop()
                    }
                ).show()
            }
        }
        // styleList shows the inspiration styles and keywordList shows the categories.
        binding.styleList.adapter = inspirationAdapter
        binding.keywordList.adapter = categoryAdapter
    }

    private fun setRatioIcon() {
        // Sets the same generate icon on every resume and in refreshIfVisible.
        binding.generateButton.setIconResource(DrawableRes.ic_generate)
    }

    // giữ reference
    private var ratioPopup: PopupWindow? = null

    /**
     * The popup is built on the first tap and reused afterwards; createRatioPopup also sets
     * popupWidth, which the placement below needs.
     */
    private fun setUpRatioButton() {
        binding.headerLayout.setOnClickListener {
            if (ratioPopup == null) ratioPopup = createRatioPopup()

            // dismiss() returns Unit, never null, so the run block executes only when the popup is
            // not already showing; a tap on an open popup just closes it.
            ratioPopup?.takeIf { it.isShowing }?.dismiss() ?: run {
                it.setBackgroundResource(DrawableRes.bg_ratio_selected)

                // Posted so the header's window position is read after layout.
                binding.headerLayout.post {
                    val location = IntArray(2)
                    binding.headerLayout.getLocationInWindow(location)

                    // The threshold is two thirds of the screen: with a 2400 px screen it is 1600,
                    // so a header at y 1400 leaves 200 px, and a 300 px popup then opens above at
                    // 1400 − 300 − margin.
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels * 2 / 3
                    val offsetY = resources.getDimensionPixelSize(DimenRes.ratio_popup_margin)
                    val heightPopUp = resources.getDimensionPixelSize(DimenRes.ratio_popup_height)
                    val availableHeight = screenHeight - location[1]
                    // The fixed dimension replaces the WRAP_CONTENT height set when the popup was
                    // created.
                    ratioPopup?.height = heightPopUp
                    if (availableHeight < heightPopUp) {
                        // Nếu vị trí bị thấp, hiển thị bên trên
                        ratioPopup?.showAtLocation(
                            binding.headerLayout,
                            Gravity.TOP,
                            2 * binding.headerLayout.width - popupWidth,
                            location[1] - heightPopUp - offsetY
                        )
                    } else {
                        // Nếu vẫn nằm trong giới hạn, hiển thị bên dưới
                        ratioPopup?.showAtLocation(
                            binding.headerLayout,
                            Gravity.TOP,
                            2 * binding.headerLayout.width - popupWidth,
                            location[1] + it.height + offsetY
                        )
                    }
                }
            }
        }

    }

    private var popupWidth = 0
    private var popupHeight = 0


    /**
     * The ratio list is copied into the adapter once, when the popup is created.
     */
    private fun createRatioPopup(): PopupWindow {
        val popupWindow = PopupWindow(baseActivity)
        val binding = RecyclerFrameBinding.inflate(layoutInflater)

        val ratioAdapter = RatioAdapter().apply {
            setNewInstance(viewModel.getRatioModels().toMutableList()) // set data 1 lần
            setOnItemClickListener { _, _, position ->
                val ratio = getItem(position)
                this@TextToImageFragment.binding.errorText.text = ratio.ratioTitle
                viewModel.setSelectedRatio(ratio)
                popupWindow.dismiss()
            }
        }
        binding.recyclerView.adapter = ratioAdapter
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Đo kích thước popup
        binding.container.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popupWidth = binding.container.measuredWidth
        popupHeight = binding.container.measuredHeight
        // Focusable, outside-touchable and with a background drawable set, the popup closes on an
        // outside tap, and its dismiss listener restores the header background.
        popupWindow.isFocusable = true
        popupWindow.contentView = binding.root
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener {
            // Inside this lambda `this` is the fragment, so this is the fragment's binding, not
            // the popup's.
            this.binding.headerLayout.setBackgroundResource(DrawableRes.bg_ratio_normal)
        }
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return popupWindow
    }

    private fun onGenerateClick() {
        // Connectivity is checked first, so an offline user only sees a toast and never reaches
        // the quota check.
        if (!UploadHelper.isNetworkAvailable(baseContext)) {
            baseContext.showToast(StringRes.no_internet)
            return
        }
        if (!viewModel.canGenerateImage()) {
            showOutOfTimesPopup()
        } else {
            openLoadingScreen()
        }
    }

    private fun setUpListeners() {
        binding.generateButton.setOnClickListener {
            // A case-insensitive highlighting pass runs first; only a prompt with no sensitive
            // matches afterwards goes on to onGenerateClick.
            binding.positivePrompt.highlightSensitiveWordsIgnoreCase()
            if (binding.positivePrompt.hasSensitiveMatches()) {
                binding.positivePrompt.highlightSensitiveWords()
            } else onGenerateClick()
        }

        binding.clearButton.setOnClickListener {
            // Re-requests the inspiration categories through the home view model, but only when a
            // network is available.
            if (UploadHelper.isNetworkAvailable(baseActivity)) {
                homeViewModel.getInspirationCategoryFromApi()
            } else {
                baseActivity.showToast(StringRes.check_connection)
            }
        }

        binding.promptLayout.setOnClickListener {
            // The sheet gets the shared view model, and advanced mode is switched on as it opens.
            AdvancedSettingsBottomSheet(viewModel).show(childFragmentManager, "AdvancedSettingsBottomSheet")
            viewModel.setAdvancedMode(true)
        }
        binding.scrollView.isSmoothScrollingEnabled = true
        // Scrolling down calls onStop. Scrolling up calls onStart until the view reaches 0,
        // which calls onReset. Calls with no change in scrollY do nothing.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    // scroll xuống
                    scrollListener?.onStop()
                } else if (scrollY < oldScrollY) {

                    // For example, scrolling from 300 to 120 calls onStart, and going on from 120
                    // to 0 calls onReset.
                    if (scrollY != 0) {
                        scrollListener?.onStart()
                    } else scrollListener?.onReset()
                }
            }
        )


        binding.contentLayout.setOnClickListener {

            // A tap on the content area hides the soft keyboard, but only while some view in the
            // activity holds focus.
            if (activity != null && activity?.currentFocus != null) {
                val window = requireActivity().window
                val currentFocus = requireActivity().currentFocus
                val windowInsetsController =
                    WindowCompat.getInsetsController(window, currentFocus!!)
                windowInsetsController.hide(WindowInsetsCompat.Type.ime())

            }
        }

        binding.keywordLayout.setOnClickListener {
            // Both this handler and deleteImage's cast the host to UsHomeActivity, so they rely on
            // being hosted there.
            IapSourceTracker.logHomeIconTap()
            AnalyticsTracker.logEvent("home_iap_click")
            (baseActivity as UsHomeActivity).launchPaywall("TRIGGER_AT_HOME")
        }

        binding.deleteImage.setOnClickListener {
            (baseActivity as UsHomeActivity).openMainActivity()
        }
    }

    private fun loadData() {
        // Runs for every non-empty category emission: hides the loading and error frames, shows
        // both lists and hands the model list from ModelRegistry to the settings.
        setLoadingVisibility(View.GONE)
        binding.resultFrame.visibility = View.GONE
        binding.keywordList.visibility = View.VISIBLE
        binding.styleList.visibility = View.VISIBLE

        viewModel.updateSettingModelList(ModelRegistry.models)

        val isPremium = PremiumManager.getInstance().isPurchased()
        // The upgrade banner shows only to users without premium.
        binding.keywordLayout.visibility = if (isPremium) View.GONE else View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // The banner shows only to non-premium users once categories have loaded, so it stays
        // hidden while the lists are still loading.
        binding.keywordLayout.visibility =
            if (!PremiumManager.getInstance().isPurchased() && categoryAdapter?.data?.isNotEmpty() == true && categoryAdapter?.data?.isNotEmpty() == true) View.VISIBLE else View.GONE
        setRatioIcon()
        if (PremiumManager.getInstance().isPurchased()) {
            inspirationAdapter?.let {
                // Expands the style list at most once after a purchase, using a full redraw.
                if (!it.expanded) {
                    it.expanded = true
                    it.notifyDataSetChanged()
                }
            }
        }
        resetRatioAfterPurchase()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyInspirationChanged() {
        // A full redraw after the purchase flow returns with premium.
        inspirationAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshIfVisible() {
        // Cập nhật UI hoăc data, nhưng chỉ khi fragment đang visible
        if (isViewAvailable()) {
            binding.keywordLayout.visibility = View.GONE
            setRatioIcon()
            inspirationAdapter?.let {
                if (!it.expanded) {
                    it.expanded = true
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Kept so the selection and replace callbacks can dismiss the sheet; each showPromptHistory
     * replaces it.
     */
    private var promptHistorySheet: PromptHistoryBottomSheet? = null
    private fun showPromptHistory() {
        // The sheet receives the history list as it is when opened.
        val sheet = PromptHistoryBottomSheet.newInstance(
            promptsHistory = viewModel.getPromptHistoryList().value,
            onDeletePrompt = { promptHistory ->
                // show popup confirm remove prompt history item

                showClearHistoryConfirm(promptHistory)
            },
            onSelectPrompt = { promptHistory ->
                // show popup confirm replace prompt text
                if (viewModel.getPromptText().value.isBlank()) {
                    binding.positivePrompt.setTryTextPrompt(promptHistory.prompt)
                    promptHistorySheet?.dismiss()
                } else
                    if (promptHistory.prompt != viewModel.getPromptText().value) {
                        showReplacePromptConfirm(promptHistory.prompt)
                    } else {
                        promptHistorySheet?.dismiss()
                    }
            }
        )
        sheet.show(parentFragmentManager, "PromptHistorySheet")
        promptHistorySheet = sheet
    }


    private fun showClearHistoryConfirm(historyPrompt: HistoryPrompt) {
        // Cancel does nothing; only confirming deletes the history entry.
        AlertDialogFragment.newInstance(
            title = getString(StringRes.delete_history_title),
            content = getString(StringRes.delete_history_message),
            textPositive = getString(StringRes.delete),
            textNegative = getString(StringRes.cancel),
            onClickNegative = {

            },
            onClickPositive = {
                viewModel.deletePromptHistory(historyPrompt)
            }
        ).show(parentFragmentManager, "PopUpConfirmAction")
    }

    private fun showReplacePromptConfirm(prompt: String) {
        AlertDialogFragment.newInstance(
            title = getString(StringRes.replace_prompt_title),
            content = getString(StringRes.replace_prompt_message),
            textPositive = getString(StringRes.replace),
            textNegative = getString(StringRes.cancel),
            onClickNegative = {

            },
            onClickPositive = {
                promptHistorySheet?.dismiss()
                binding.positivePrompt.setTryTextPrompt(prompt)

            }
        ).show(parentFragmentManager, "PopUpConfirmAction")
    }

    private fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden; HIDE_IMPLICIT_ONLY leaves a keyboard
        // that was opened explicitly on screen.
        binding.positivePrompt.clearPromptFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.rootView?.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    companion object
}
