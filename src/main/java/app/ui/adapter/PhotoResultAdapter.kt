/*
 * Shows a list of photo results in which each card's status decides what it displays: failed,
 * processing or done. Callers fill the list with submitItems, then move single entries between
 * states by position with the mark methods, each replacing the item with a status-changed copy and
 * redrawing only that row. Clicks go back through the listener: failed items report a click,
 * processing items ignore clicks, and done items become the single highlighted selection, tracked
 * by selectedPosition and previousPosition.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.crop3.gone
import app.crop3.visible
import app.di.DrawableRes
import app.image.RoundedCornersTransform
import app.ui.binding.AbstractLottieCardBinding
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.bumptech.glide.Glide

class PhotoResultAdapter :
    RecyclerView.Adapter<PhotoResultAdapter.PhotoViewHolder>() {

    /**
     * Row drawn with the selected background; it starts at 0, so the first row is highlighted
     * before any click.
     */
    private var selectedPosition = 0
    /**
     * Last selected row, redrawn on the next selection so that its highlight is cleared.
     */
    private var previousPosition = 0
    private var listener: PhotoResultListener? = null

    private val items = mutableListOf<ItemPhotoResult>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        val binding = AbstractLottieCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoViewHolder(binding)
    }

    fun markItemFailed(position: Int) {
        // Positions at or beyond the list size are ignored.
        if (position >= items.size) return
        items[position] = items[position].copy(status = -1)
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<ItemPhotoResult>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(listener: PhotoResultListener) {
        this.listener = listener
    }

    fun markItemProcessing(position: Int) {
        if (position >= items.size) return
        items[position] = items[position].copy(status = 0)
        notifyItemChanged(position)
    }

    fun markItemDone(generatePath: String, position: Int) {
        if (position >= items.size) return
        // generatePath fills the first constructor parameter of the copy, and status 1 marks the
        // item done.
        items[position] = items[position].copy(generatePath, status = 1)
        notifyItemChanged(position)
    }

    inner class PhotoViewHolder(
        private val binding: AbstractLottieCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Clones rootLayout's current constraints, sets the card's aspect ratio from the item's
         * ratio string and applies them back, so each recycled row resizes to its own item.
         */
        private fun applyRatio(result: ItemPhotoResult) {
            val constraintSet = ConstraintSet().apply {
                clone(binding.rootLayout)
                setDimensionRatio(binding.cardView.id, result.ratioSizeInString)
            }
            constraintSet.applyTo(binding.rootLayout)
        }

        // Status: -1 = failed (reload shown), 0 = processing (loading animation), 1 = done
        fun bind(result: ItemPhotoResult, position: Int) {
            when (result.status) {
                -1 -> {
                    Glide.with(binding.rootLayout)
                        .load(result.originalPath)
                        .transform(RoundedCornersTransform(60))
                        .into(binding.leftImage)
                    binding.lottieView.gone()
                    binding.rightImage.visible()
                }

                0 -> {
                    Glide.with(binding.rootLayout)
                        .load(result.originalPath)
                        .transform(RoundedCornersTransform(60))
                        .into(binding.leftImage)
                    binding.lottieView.playAnimation()
                    binding.lottieView.visible()
                    binding.rightImage.gone()
                }

                1 -> {
                    Glide.with(binding.rootLayout)
                        .load(DrawableRes.imgDone)
                        .into(binding.leftImage)
                    binding.lottieView.gone()
                    binding.rightImage.gone()
                }
            }

            // Background resource 0 clears the highlight, which is needed because a recycled
            // holder may still carry the selected background from an earlier row.
            if (selectedPosition == position) {
                binding.rootLayout.setBackgroundResource(DrawableRes.bgSelected)
            } else {
                binding.rootLayout.setBackgroundResource(0)
            }

            applyRatio(result)
            // The click listener captures result and position from this bind, so it is replaced on
            // every rebind.
            binding.root.setOnClickListener { onItemClicked(result, position) }
        }

        private fun onItemClicked(item: ItemPhotoResult, position: Int) {
            when (item.status) {
                -1 -> {
                    listener?.onItemClick(item, position)
                }

                0 -> {
                }

                else -> {
                    // Clicking the already selected row does nothing. Otherwise both the new and
                    // the old rows are redrawn. For example, selecting 3 after 1 rebinds rows 3
                    // and 1, and previousPosition becomes 3 for the next change.
                    if (this@PhotoResultAdapter.selectedPosition == position) return
                    this@PhotoResultAdapter.selectedPosition = position
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(previousPosition)
                    previousPosition = position
                    listener?.onItemSelected(item, position)
                }
            }
        }
    }
}
