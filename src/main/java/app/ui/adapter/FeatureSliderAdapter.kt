package app.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SliderPanelBinding
import com.elrino.artimindchatbox.utils.ImageLoader
import com.elrino.artimindchatbox.widget.SliderView
import imagemodel.BitmapImageModel
import imagemodel.BitmapPairImageModel
import imagemodel.GifImageModel
import imagemodel.ImageModel

/**
 * One selection at a time. selectedPosition is -1 until the first click and, in this class, can
 * only move to another item after that, never back to -1.
 */
class FeatureSliderAdapter : RecyclerView.Adapter<FeatureSliderAdapter.FeatureViewHolder>() {

    // Danh sách item hiển thị
    private var items = emptyList<ImageModel>()

    // Vị trí item đang được chọn (-1 là chưa chọn gì)
    private var selectedPosition = -1

    // Callback khi trạng thái chọn thay đổi (true nếu có item được chọn)
    var onSelectionChanged: (Boolean) -> Unit = { _ -> }

    // Animator tạo hiệu ứng kéo thanh slider cho các item BitmapPairImageModel
    // Listener của animator gắn với từng SliderView, để gỡ ra khi view được bind lại
    private val sliderListeners =
        HashMap<SliderView, Pair<ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener>>()

    private val animator = ValueAnimator.ofFloat(0f, 100f).apply {
        // A single animator serves every slider item. Each cycle sweeps 0f to 100f over 5000 ms,
        // then jumps back to 0f and repeats until cancelled.
        duration = 5000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }

    /**
     * Khởi chạy animation cho SliderView.
     * @param view SliderView cần hiển thị hiệu ứng.
     */
    private fun startSliderAnimation(view: SliderView) {
        sliderListeners.remove(view)?.let { (oldUpdate, oldListener) ->
            animator.removeUpdateListener(oldUpdate)
            animator.removeListener(oldListener)
        }
        // Cập nhật tiến trình slider mỗi frame
        val updateListener = ValueAnimator.AnimatorUpdateListener { updateSliderProgress(view, it) }
        animator.addUpdateListener(updateListener)
        // Reset alpha khi animation bắt đầu
        val startListener = object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) = view.resetAlpha()
        }
        animator.addListener(startListener)
        sliderListeners[view] = updateListener to startListener
        animator.start()
    }

    private fun updateSliderProgress(view: SliderView, animation: ValueAnimator) {
        // animatedFraction runs 0 to 1 and animatedValue runs 0 to 100. For example, 2500 ms into
        // a cycle gives 0.5 and 50f.
        val progress = animation.animatedFraction
        val sliderProgress = animation.animatedValue as Float
        view.updateSlider(progress, sliderProgress)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Kiểm tra xem có item nào đang được chọn không.
     * @return true nếu có item được chọn.
     */
    fun hasSelection(): Boolean = selectedPosition != -1

    inner class FeatureViewHolder(private val binding: SliderPanelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Gán dữ liệu cho item.
         *
         * @param item Model chứa thông tin item.
         * @param position Vị trí item.
         */
        fun bind(item: ImageModel, position: Int) {
            val context = binding.root.context
            val isSelected = hasSelection() && selectedPosition == position
            // item.name is used as a string resource id.
            binding.title.text = context.getString(item.name)
            binding.badge.isVisible = isSelected
            binding.thumbnail.isVisible = isSelected
            // Gán sự kiện click cho item
            binding.rootLayout.setOnClickListener { onItemClick(position, it) }
            // Each branch sets both avatar and slider visibility, so a recycled holder
            // never shows the view left over from another item type.
            if (item is GifImageModel) {
                binding.avatar.isVisible = true
                binding.slider.isVisible = false
                ImageLoader.loadGlide(binding.avatar, item.gifDrawable)
            }
            if (item is BitmapImageModel) {
                binding.avatar.isVisible = true
                binding.slider.isVisible = false
                binding.avatar.setImageBitmap(item.bitmap)
            }
            if (item is BitmapPairImageModel) {
                binding.avatar.isVisible = false
                binding.slider.isVisible = true
                // The animation starts before the bitmaps are set.
                startSliderAnimation(binding.slider)
                binding.slider.setBitmaps(
                    before = item.beforeBitmap,
                    after = item.afterBitmap
                )
            }
        }

        /**
         * Xử lý sự kiện khi user click vào item.
         * Nếu item mới được chọn, cập nhật UI và gọi callback onSelectionChanged.
         */
        private fun onItemClick(position: Int, view: View) {
            // Clicking the item that is already selected does nothing. Otherwise the old row is
            // redrawn to drop its tick and overlay, then the new row is redrawn to show them.
            if (selectedPosition == position) return
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(selectedPosition)
            // position comes from onBindViewHolder and is never negative, so this always passes
            // true.
            onSelectionChanged(hasSelection())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(SliderPanelBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun setItems(list: List<ImageModel>) {
        // selectedPosition is kept when the list is replaced.
        items = list
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling stops every slider at once, because they all share this one animator.
        animator.cancel()
    }
}
