package app.ui.adapter

import app.di.LayoutIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.main.coreai.model.StyleCategory
import com.chad.library.adapter.base.BaseQuickAdapter
import app.di.DrawableRes
import app.di.ColorRes
import app.di.ViewIds

class StyleCategoryAdapter : BaseQuickAdapter<StyleCategory, BaseViewHolder>(
    LayoutIds.item_style_category
) {
    // Vị trí item đang được chọn, mặc định là 0 (của cái đầu tiên)
    private var selectedPosition = 0

    init {
        // Lắng nghe sự kiện click trên TextView cụ thể bên trong từng item
        addChildClickViewIds(ViewIds.tvCategoryName)
    }

    // Gán dữ liệu vào view holder
    override fun convert(holder: BaseViewHolder, item: StyleCategory) {
        // Compares against layoutPosition, so the highlight follows the row's current place in the
        // layout.
        if (selectedPosition == holder.layoutPosition) {
            holder.setBackgroundResource(ViewIds.tvCategoryName,DrawableRes.bg_category_selected)
            holder.setTextColor(ViewIds.tvCategoryName, holder.itemView.context.getColor(ColorRes.category_text_selected))
        } else {
            // A resource id of 0 clears the background left by a previously selected bind.
            holder.setBackgroundResource(ViewIds.tvCategoryName, 0)
            holder.setTextColor(ViewIds.tvCategoryName, holder.itemView.context.getColor(ColorRes.category_text_normal))
        }
        holder.setText(ViewIds.tvCategoryName, item.name)
    }

    /**
     * Trả về vị trí item hiện đang được chọn.
     */
    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Cập nhật vị trí item được chọn, tự động notify lại dữ liệu.
     */
    fun setSelectedPosition(position: Int) {
        // Both the new and the old position are redrawn so exactly one row is highlighted. Passing
        // the current position does nothing.
        if (selectedPosition != position) {
            val oldPos = selectedPosition
            selectedPosition = position
            notifyItemChanged(position)     // Notify item mới
            notifyItemChanged(oldPos)       // Notify item vừa bỏ chọn
        }
    }
}
