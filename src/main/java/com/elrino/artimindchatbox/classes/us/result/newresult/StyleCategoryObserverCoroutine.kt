/*
 * Applies each emitted list of style categories to the result screen. The category adapter takes
 * the list, and the style adapter starts with the first category's styles. Any style held by
 * PhotoManager is copied into the view model before the view model's category and style indices
 * are read. Those indices then decide what is selected, scrolled to and previewed.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import app.ui.adapter.CenterScroller
import com.main.coreai.model.StyleCategory
import app.analytics2.PhotoManager

class StyleCategoryObserverCoroutine(private val activity: UsResultActivity) {
  suspend fun execute(it: List<StyleCategory>) {
    // An empty list returns before anything is set, so the adapters keep their previous contents.
    if (it.isEmpty()) return
    UsResultActivity.getStyleCategoryAdapter(activity)?.setCategories(it)
    UsResultActivity.getStyleAdapter(activity)?.setStyles(UsResultActivity.getStyleCategoryAdapter(activity)!!.getCategories().first().styles)
    // ==================== UPDATE SELECTION FROM PHOTO MANAGER ====================
    val styleModel = PhotoManager.getInstance().getStyleModel()
    if (styleModel != null) {
      UsResultActivity.getViewModel(activity).selectStyle(styleModel)
      UsResultActivity.getViewModel(activity).setCurrentStyle(styleModel)
    }

    val selectedCategory = UsResultActivity.getViewModel(activity).getSelectedCategoryIndex()
    // A category index of -1 means nothing is selected, so the selection is reset. Otherwise the
    // category adapter, the category list position, the style list and PhotoManager's category are
    // all aligned with that index.
    if (selectedCategory > -1) {
      UsResultActivity.getStyleCategoryAdapter(activity)?.selectStyle(UsResultActivity.getViewModel(activity).getSelectedCategoryIndex(), UsResultActivity.getViewModel(activity).getSelectedStyleIndex())
      UsResultActivity.getBinding(activity).layoutStyle.rvStyleCategory.t1(UsResultActivity.getViewModel(activity).getSelectedStyleIndex())
      UsResultActivity.getStyleCategoryAdapter(activity)?.let { adapter ->
        UsResultActivity.setStyleList(activity, adapter.getSelectedCategoryStyles(), adapter.getSelectedStyleIndex())
      }
      UsResultActivity.getStyleCategoryAdapter(activity)?.let { adapter ->
        PhotoManager.getInstance().setStyleCategory(adapter.getCategories().get(UsResultActivity.getViewModel(activity).getSelectedCategoryIndex()))
      }
    } else {
      UsResultActivity.resetStyleSelection(activity)
    }

    // With a style index of -1 the preview falls back to the view model's current style. Otherwise
    // the style list scrolls to that position through CenterScroller, and the adapter's selected
    // style is previewed.
    if (UsResultActivity.getViewModel(activity).getSelectedStyleIndex() > -1) {
      UsResultActivity.getStyleCategoryAdapter(activity)?.setSelectedStyleIndex(UsResultActivity.getViewModel(activity).getSelectedStyleIndex())
      UsResultActivity.getStyleAdapter(activity)?.setSelectedPosition(UsResultActivity.getViewModel(activity).getSelectedStyleIndex())
      CenterScroller(UsResultActivity.getBinding(activity).layoutStyle.rvStyle.context).also {
        it.targetPosition = UsResultActivity.getViewModel(activity).getSelectedStyleIndex()
        UsResultActivity.getBinding(activity).layoutStyle.rvStyle.layoutManager?.startSmoothScroll(it)
      }
      UsResultActivity.updateStylePreviewFrom(activity, UsResultActivity.getStyleAdapter(activity)?.getSelectedStyle())
    } else {
      UsResultActivity.updateStylePreviewFrom(activity, UsResultActivity.getViewModel(activity).getCurrentStyle())
    }

  }
}
