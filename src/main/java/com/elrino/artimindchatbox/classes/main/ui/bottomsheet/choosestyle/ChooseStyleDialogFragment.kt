/*
 * Shows a bottom sheet where the user picks a category and then a style from it, logging each pick
 * to analytics. Category and style lists come from a fragment-scoped view model. The chosen style
 * goes through a view model shared with the hosting activity: a style tap writes it there, and an
 * observer reads it back, logs it and invokes the caller's callback.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.choosestyle

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elrino.artimindchatbox.classes.main.ui.adapter.StylesAdapter
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.StylesViewModel
import com.elrino.artimindchatbox.databinding.DialogChooseStyleBinding
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.elrino.artimindchatbox.utils.SystemUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.main.coreai.R
import com.main.coreai.adapter.CategoryAdapter
import com.main.coreai.manager.PhotoManager
import com.main.coreai.network.action.response.StyleModel

class ChooseStyleDialogFragment : BottomSheetDialogFragment() {
    private val viewModel: ChooseStyleViewModel by viewModels()
    private var onSelectStyle: ((StyleModel) -> Unit)? = null
    private lateinit var styleViewModel: StylesViewModel
    private lateinit var binding: DialogChooseStyleBinding
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var stylesAdapter: StylesAdapter

    // Method to set the callback from the outside
    fun setOnSelectStyle(callback: (StyleModel) -> Unit) {
        this.onSelectStyle = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleViewModel = ViewModelProviders.of(
            requireActivity()
        )[StylesViewModel::class.java]
        // Clears any style left in the activity-scoped model, so the observer added in
        // onViewCreated skips it through its null check instead of treating an earlier pick as
        // new.
        styleViewModel.setSelectedStyle(null)
        viewModel.fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseStyleBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseTrackingEventUtils.logEventOnlyEventName("pregen_choose_style_view")
        val bsDialog = this.dialog as BottomSheetDialog?
        val behavior = bsDialog!!.behavior
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Multiplication happens before division, so a 2400 px tall display gives 2400 × 670 / 800
        // = 2010 px. Reusing that value as maxHeight caps the expanded sheet at the same size.
        behavior.peekHeight = displayMetrics.heightPixels * 670 / 800
        behavior.maxHeight = behavior.peekHeight

        styleViewModel.selectedStyle.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                val bundle = Bundle()
                bundle.putString("template_name", item.name)
                if (PhotoManager.shared.styleCategory != null)
                    bundle.putString("category_name", PhotoManager.shared.styleCategory?.name)
                // Only type "free" maps to "no"; any other type, including null, is logged as
                // "yes".
                bundle.putString("sub_template", if ((item.type == "free")) "no" else "yes")
                FirebaseTrackingEventUtils.logEventWithParameterBundle("pregen_choose_style_template_click", bundle)
                onSelectStyle?.invoke(item)
            }
        }
        setupCategoryList()
        setupStyleList()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Runs on every start, so the window flags are reapplied whenever the sheet comes back to
        // the foreground.
        if (window != null) {
            SystemUtil.flagNoLimit(window)
            SystemUtil.hideSystemNavigationBar(window)
        }
    }

    private fun setupCategoryList() {

        categoryAdapter = CategoryAdapter()
        categoryAdapter.run {
            setNewInstance(viewModel.styleCategoryList)
            setOnItemChildClickListener { _, _, position ->
                FirebaseTrackingEventUtils.logEventWithParameter(
                    "pregen_choose_style_category_click",
                    "category_name",
                    viewModel.styleCategoryList[position].name
                )
                // The view model recomputes styleListByCategory first, and only then does the
                // style adapter get that list. This keeps the positions used by the style click
                // listener pointing into the list on screen. stylesAdapter is only read on a
                // click, which comes after setupStyleList has run.
                categoryAdapter.selectPosition(position)
                viewModel.setStyleListByCategory(viewModel.styleCategoryList[position].id)
                stylesAdapter.replaceData(viewModel.styleListByCategory)
                binding.rvStyles.smoothScrollToPosition(0)
            }
        }
        binding.rvCategory.adapter = categoryAdapter
        (binding.rvCategory.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
    }

    private fun setupStyleList() {
        stylesAdapter = StylesAdapter()
        stylesAdapter.run {
            setNewInstance(viewModel.styleListByCategory)
            // The position indexes viewModel.styleListByCategory directly, which is valid only
            // while that is the list the adapter holds.
            setOnItemChildClickListener { _, _, position ->
                styleViewModel.setSelectedStyle(viewModel.styleListByCategory[position])
            }
        }
        binding.rvStyles.adapter = stylesAdapter
        (binding.rvStyles.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // The view's own size doesn't depend on its content, so replacing the data doesn't trigger
        // a full re-layout of the parent.
        binding.rvStyles.setHasFixedSize(true)
    }

    override fun getTheme(): Int {
        // R here comes from com.main.coreai, so the style is taken from that module's resources.
        return R.style.BottomSheetDialog
    }

    companion object {
        const val TAG = "ChooseStyleDialogFragment"
    }
}
