/*
 * Collects the view model's style categories through j_2.p and runs StyleCategoryObserverCoroutine
 * on each emitted list. execute suspends while collection lasts.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import Kg.j_2
import com.main.coreai.model.StyleCategory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class StyleFlowCollectCoroutine(private val activity: UsResultActivity) {
  suspend fun execute() {
    j_2.p(UsResultActivity.getViewModel(activity).getStyleCategories())
      .onEach { categories: List<StyleCategory> -> StyleCategoryObserverCoroutine(activity).execute(categories) }
      .collect()
  }
}
