/*
 * Shows a bottom sheet with a category list and a two-column staggered grid of styles filtered by
 * the chosen category. A style tap records its position in ModelRegistry and pushes the style into
 * the activity-scoped AdViewModel. The fragment observes that same value, logs an analytics event
 * with template, category and ad flag, and passes the style and position to the callback set
 * through setOnStyleSelectedListener. Category taps ask ChooseStyleViewModel to filter by category
 * id, and the fragment then resubmits its current styles. Refresh events from that view model
 * repopulate both lists, so both adapters must exist before observeViewModel runs.
 */
package app.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.WindowUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.main.coreai.model.StyleModel
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import app.category.CategoryAdapter
import app.style3.ChooseStyleViewModel
import app.styles.OnStyleClickListener
import app.styles.StylesAdapter
import app.di.Styles
import app.ui.binding.DualListBinding
import ads.AdViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChooseStyleDialogFragment : BottomSheetDialogFragment() {

	/**
	 * Supplies the bottom sheet theme applied when the dialog is built.
	 */
	override fun getTheme(): Int = Styles.bottomSheetTheme

    companion object
    private lateinit var binding: DualListBinding
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var stylesAnimationAdapter: StylesAdapter
    /**
     * Obtained from the activity in onCreate, so the selected style is shared with the hosting
     * activity rather than owned by this dialog.
     */
    private lateinit var styleViewModel: AdViewModel
	/**
	 * Receives the chosen style and its grid position; while it is null, selections are only
	 * logged.
	 */
	private var onStyleSelected: ((StyleModel, Int) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    private val viewModel: ChooseStyleViewModel by viewModels { ChooseStyleViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleViewModel = ViewModelProvider(requireActivity())[AdViewModel::class.java]
        // Clearing the shared selection keeps the observer registered in onViewCreated from acting
        // on a style chosen during an earlier showing; onStyleModelClicked ignores null.
        styleViewModel.setStyle(null)
        // Loads data before the view exists; both adapters read viewModel.categories and
        // currentStyles when set up, and refreshEvents repopulates them when it emits true.
        viewModel.fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DualListBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings are reapplied on each start, and only when the dialog window exists.
        dialog?.window?.let { window ->
            WindowUtils.setLayoutNoLimits(window)
            WindowUtils.setImmersiveMode(window)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.logEvent("pregen_choose_style_view")
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog unless
        // onCreateDialog is overridden, which this class does not do.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior

        // Dialog height is 670/800 of the screen height
        val displayMetrics = DisplayMetrics()

        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Multiplying before dividing keeps integer precision, e.g. a 2400 px tall display gives
        // 2400 * 670 / 800 = 2010 px. Using it as both peek and max height pins the expanded sheet
        // to that size.
        val desiredHeight = displayMetrics.heightPixels * 670 / 800
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = desiredHeight
        behavior.maxHeight = behavior.peekHeight
        // Style taps reach onStyleModelClicked through this shared value rather than directly, so
        // the grid listener only writes the selection.
        styleViewModel.selectedStyle.observe(viewLifecycleOwner) { styleModel ->
            onStyleModelClicked(styleModel)
        }
        setupCategoryList()
        setupStylesList()

        // Runs after both setup calls because refresh handling touches both adapters.
        observeViewModel()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        onDismissListener?.invoke()
    }

    fun setOnStyleSelectedListener(callback: (StyleModel, Int) -> Unit) {
        onStyleSelected = callback
    }

    private fun setupStylesList() {
        stylesAnimationAdapter = StylesAdapter(
            requireContext(),
            Glide.with(this)
        )
        stylesAnimationAdapter.submitStyles(viewModel.currentStyles)

        // Two columns scrolling vertically, letting items of different heights pack without row
        // gaps.
        val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.primaryList.layoutManager = mLayoutManager
        (binding.primaryList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.primaryList.setHasFixedSize(true)
        binding.primaryList.adapter = stylesAnimationAdapter

        stylesAnimationAdapter.listener = object : OnStyleClickListener {
            override fun onStyleClick(style: StyleModel, position: Int) {
                // Stored before setStyle because the observer reads it in onStyleModelClicked as
                // the position handed to the callback.
                ModelRegistry.selectedIndex = position
                styleViewModel.setStyle(style)
            }
        }
    }

    private fun observeViewModel() {
        // Observe refresh events
        viewModel.refreshEvents
            .onEach { shouldRefresh ->
                if (shouldRefresh) {
                    // Only a true event repopulates; both lists are rebuilt from the view model's
                    // current state.
                    stylesAnimationAdapter.submitStyles(viewModel.currentStyles)
                    categoryAdapter.submitCategories(viewModel.categories)
                }
            }
            .launchIn(lifecycleScope)
    }



    private fun onStyleModelClicked(styleModel: StyleModel?) {
        styleModel?.let {
            val data = Bundle().apply {
                putString("template_name", it.name)
            }
            // Records the category highlighted in the list at the moment of selection; it may be
            // null, and only a non-null category adds category_name.
            PhotoManager.getInstance().styleCategory = categoryAdapter.selectedCategory
            PhotoManager.getInstance().styleCategory?.let { category ->
                data.putString("category_name", category.name)
            }
            // Any type other than exactly "free", including null, is logged as an ad style.
            data.putString(
                "ad_style", if (it.type == "free") "no" else "yes"
            )
            AnalyticsTracker.logEventWithBundle(
                "pregen_choose_style_template_click", data
            )
            // Falls back to position 0 if no index was recorded.
            onStyleSelected?.invoke(it, ModelRegistry.selectedIndex ?: 0)
        }
    }

    private fun setupCategoryList() {
        categoryAdapter = CategoryAdapter()
        categoryAdapter.setOnCategoryClickListener { _, _, position ->
            val categories = viewModel.categories
            // position must index viewModel.categories, the same list the adapter was filled from.
            PhotoManager.getInstance().styleCategory = categories[position]
            AnalyticsTracker.logEventWithParam(
                "pregen_choose_style_category_click",
                "category_name",
                categories[position].name
            )
            categoryAdapter.selectedIndex = position
            // Filters by category id, then resubmits the filtered styles and scrolls to the top so
            // the new list starts at its first item.
            viewModel.selectCategory(viewModel.categories[position].id)
            stylesAnimationAdapter.submitStyles(viewModel.currentStyles)
            binding.primaryList.scrollToPosition(0)
        }
        categoryAdapter.submitCategories(viewModel.categories)
        binding.secondaryList.adapter = categoryAdapter
        (binding.secondaryList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }
}
