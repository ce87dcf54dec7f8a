package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableRes
import app.di.IdsMain
import app.ui.binding.ItemIconOptionBinding

/**
 * Shows a fixed list of eight icon and label options with single selection. No item is selected
 * until the first click.
 */
class IconOptionAdapter : RecyclerView.Adapter<IconOptionAdapter.IconOptionViewHolder>() {

    // Danh sách các cặp icon và text tương ứng, khởi tạo bằng hàm private
    private var options = createOptions()

    // Vị trí item đang được chọn, mặc định là -1 (chưa chọn)
    private var selectedPosition = -1

    // Callback triggered khi trạng thái chọn thay đổi, giá trị là true nếu có item được chọn
    var onSelectionChanged: (Boolean) -> Unit = { _ -> }

    /**
     * Tạo danh sách các cặp (R.drawable icon, R.string text) dùng cho item.
     */
    private fun createOptions(): List<Pair<Int, Int>> = listOf(
        DrawableRes.ic_option_first to IdsMain.txt_option_first,
        DrawableRes.ic_option_second to IdsMain.txt_option_second,
        DrawableRes.ic_option_third to IdsMain.txt_option_third,
        DrawableRes.ic_option_fourth to IdsMain.txt_option_fourth,
        DrawableRes.ic_option_fifth to IdsMain.txt_option_fifth,
        DrawableRes.ic_option_sixth to IdsMain.txt_option_sixth,
        DrawableRes.ic_option_seventh to IdsMain.txt_option_seventh,
        DrawableRes.ic_option_eighth to IdsMain.txt_option_eighth
    )

    // Số lượng item trong adapter
    override fun getItemCount(): Int = options.size

    /**
     * Kiểm tra có item nào đang được chọn không.
     * @return true nếu có item được chọn, false nếu không.
     */
    fun hasSelection(): Boolean = selectedPosition != -1

    /**
     * ViewHolder đại diện cho một item icon + text trong RecyclerView.
     */
    inner class IconOptionViewHolder(private val binding: ItemIconOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Gán dữ liệu lên item view.
         *
         * @param option Cặp (iconResId, textResId) cần hiển thị.
         * @param position Vị trí của item trong danh sách.
         */
        fun bind(option: Pair<Int, Int>, position: Int) {
            val (iconResId, textResId) = option
            val isSelected = hasSelection() && (selectedPosition == position)
            binding.icon.setImageResource(iconResId)
            binding.label.text = binding.root.context.getString(textResId)
            // isInvisible keeps the tick's space when hidden, so labels don't shift as the
            // selection moves.
            binding.imgTick.isInvisible = !isSelected
            // Both branches set a background, so a recycled view never keeps the selected look.
            binding.root.setBackgroundResource(if (isSelected) DrawableRes.bg_option_selected else DrawableRes.bg_option_unselected)
            // Gán sự kiện click cho item
            binding.root.setOnClickListener { onItemClick(position, it) }
        }

        /**
         * Xử lý sự kiện khi user click vào item.
         * Nếu item mới khác item đang chọn, cập nhật UI và trigger callback.
         */
        private fun onItemClick(position: Int, view: View) {
            // A repeat click on the selected item is ignored. Both the old and new rows are
            // redrawn so only one shows the tick.
            if (selectedPosition == position) return
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(selectedPosition)
            // This always reports true, since a bound position is never negative.
            onSelectionChanged(hasSelection())
        }
    }

    /**
     * Tạo mới ViewHolder cho từng item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconOptionViewHolder {
        return IconOptionViewHolder(ItemIconOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false))
    }

    /**
     * Gán dữ liệu cho ViewHolder từ vị trí tương ứng.
     */
    override fun onBindViewHolder(holder: IconOptionViewHolder, position: Int) {
        holder.bind(options[position], position)
    }
}
