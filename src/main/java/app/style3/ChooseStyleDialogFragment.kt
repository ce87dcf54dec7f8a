/*
 * Bottom sheet that lists categories in the primary list and styles in a two-column staggered grid
 * in the secondary list. ChooseStyleViewModel starts loading in onCreate, and each true value on
 * refreshEvents replaces the contents of both adapters. A style tap goes to the activity-scoped
 * AdViewModel, and its selectedStyle observer logs analytics and passes the style to the
 * onStyleSelected callback. A category tap updates PhotoManager, logs an event and hands the
 * category id to the viewModel. Both adapters are built in onViewCreated before observeStyles
 * starts collecting, because the collector writes to them.
 */
package app.style3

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
import ads.AdViewModel
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import com.elrino.artimindchatbox.R
import app.styles.adapter2.CategoryAdapter
import app.styles.adapter2.StyleClickListener
import app.styles.adapter2.StylesAnimationAdapter
import app.ui.binding.DualListBinding
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.WindowUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChooseStyleDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: DualListBinding
    private lateinit var stylesAdapter: StylesAnimationAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Scoped to the activity, so the selection is shared with anything else that uses the
     * activity's AdViewModel.
     */
    private lateinit var styleViewModel: AdViewModel
    /**
     * Receives the style and the position last stored in ModelRegistry.selectedIndex, or 0 if none
     * is stored.
     */
    private var onStyleSelected: ((StyleModel, Int) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private val viewModel: ChooseStyleViewModel by viewModels {
        ChooseStyleViewModel.factory
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleViewModel = ViewModelProvider(requireActivity()).get(AdViewModel::class.java)
        // Runs before onViewCreated registers the selectedStyle observer, and onStyleClick ignores
        // a null style.
        styleViewModel.selectStyle(null)
        // Results arrive later through refreshEvents, which observeStyles collects.
        viewModel.fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DualListBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so the layout and immersive flags are set again each time the
        // dialog comes back to the front.
        dialog?.window?.apply {
            WindowUtils.setLayoutNoLimits(this)
            WindowUtils.setImmersiveMode(this)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.logEvent("pregen_choose_style_view")
        // BottomSheetDialogFragment creates a BottomSheetDialog, which is what makes this cast
        // hold.
        val dialog = this.dialog as BottomSheetDialog
        val behavior = dialog.behavior
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The multiplication runs before the division, so integer math does not cut 670/800 down
        // to 0. For example, a 1600 px screen gives 1600 * 670 / 800 = 1340 px, and expandedOffset
        // takes the same value.
        behavior.peekHeight = screenHeight * 670 / 800
        behavior.expandedOffset = behavior.peekHeight

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        styleViewModel.selectedStyle.observe(this.viewLifecycleOwner) { style ->
            onStyleClick(style)
        }
        setupCategoryRecycler()
        setupStylesRecycler()
        observeStyles()
    }

    private fun setupStylesRecycler() {
        stylesAdapter =
            StylesAnimationAdapter(requireContext()) // Adapter tùy chỉnh của bạn hiển thị styles
        // Seeds the grid with whatever styles are loaded now. Later data comes only through
        // observeStyles.
        stylesAdapter.submitStyles(viewModel.currentStyles)
        val layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.secondaryList.layoutManager = layoutManager
        (binding.secondaryList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.secondaryList.setHasFixedSize(true)
        binding.secondaryList.adapter = stylesAdapter
        stylesAdapter.listener = (object : StyleClickListener {
            override fun onStyleSelected(style: StyleModel, position: Int) {
                // The position is stored before selectStyle, so onStyleClick can read it when the
                // selection reaches the observer.
                ModelRegistry.selectedIndex = position
                styleViewModel.selectStyle(style)
            }
        })
    }

    private fun setupCategoryRecycler() {
        categoryAdapter = CategoryAdapter()
        categoryAdapter.setOnCategoryClickListener { _, _, position -> onCategoryClick(position) }
        binding.primaryList.adapter = categoryAdapter
        (binding.primaryList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }


    private fun observeStyles() {
        // False values are ignored. Collection runs in the fragment's lifecycleScope rather than
        // the view's.
        viewModel.refreshEvents.onEach {
            if (it) {
                stylesAdapter.submitStyles(viewModel.currentStyles)
                categoryAdapter.submitCategories(viewModel.categories)
            }
        }.launchIn(lifecycleScope)
    }


    private fun onCategoryClick(position: Int) {
        val categories = viewModel.categories
        // position must be a valid index into viewModel.categories, or this throws.
        PhotoManager.getInstance().styleCategory = categories[position]
        AnalyticsTracker.logEventWithParam(
            eventName = "pregen_choose_style_category_click",
            parameterValue = categories[position].name,
            parameterName = "category_name")
        categoryAdapter.setSelectedIndex(position)
        val categoryId = viewModel.categories[position].id
        // The grid then jumps back to its first item so the new category's list starts at the top.
        viewModel.selectCategory(categoryId = categoryId)
        binding.secondaryList.scrollToPosition(0)

    }


    private fun onStyleClick(style: StyleModel?) {
        style?.let { model ->
            val bundle = Bundle()
            bundle.putString("template_name", model.name)
            // Overwrites PhotoManager's category with the adapter's selected one and reads it
            // back. A null category leaves category_name out of the bundle.
            val category = PhotoManager.getInstance().apply {
                this.styleCategory = categoryAdapter.selectedCategory
            }.styleCategory
            category?.let {
                bundle.putString("category_name", it.name)
            }
            // Any type other than "free" is logged as sub_template "yes".
            bundle.putString("sub_template", if (model.type == "free") "no" else "yes")
            AnalyticsTracker.logEventWithBundle("pregen_choose_style_template_click", bundle)
            onStyleSelected?.invoke(model, ModelRegistry.selectedIndex ?: 0)
        }

    }

    fun setOnStyleSelected(listener: (StyleModel, Int) -> Unit) {
        onStyleSelected = listener
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismiss = listener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Fires the listener right after the sheet is shown.
        onDismiss?.invoke()
    }

    companion object
}
