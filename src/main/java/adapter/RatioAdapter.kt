/*
 * Shows each ratio model's icon and title in a fixed-width cell built by BaseQuickAdapter, and
 * registers the cell container for child-click events.
 */
package adapter

import android.content.res.Resources
import android.view.ViewGroup
import app.di.LayoutIds
import app.di.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.main.coreai.model.RatioModel

class RatioAdapter :
  BaseQuickAdapter<RatioModel, BaseViewHolder>(
      LayoutIds.itemRatio
    ) {

  init {
    addChildClickViewIds(ResourceIds.ratioContainer)
  }

  private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
  /**
   * Each cell is 22% of the device display width; for example, 1080 px gives 237 px after
   * truncation.
   */
  private val itemWidth = (screenWidth * 0.22).toInt()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val baseViewHolder = super.onCreateViewHolder(parent, viewType)

    val contentContainer = baseViewHolder.getView<ViewGroup>(ResourceIds.ratioContainer)
    val layoutParams = contentContainer.layoutParams
    // Changes the params object in place for every newly created holder, so recycled holders keep
    // the width.
    layoutParams.width = itemWidth

    return baseViewHolder
  }

  override fun convert(holder: BaseViewHolder, item: RatioModel) {
    holder.setImageResource(ResourceIds.ratioIcon, item.spinnerRatioIcon)
    holder.setText(ResourceIds.ratioTitle, item.ratioTitle)
  }
}
