package ratio

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTextBinding
import app.model.ExpandRatio
import app.di.ColorRes as Colors

/**
 * RecyclerView adapter that displays a list of [ExpandRatio] items and
 * provides callbacks when a ratio is selected.  Binding code tints the
 * icon and the label of each item according to its selected state.
 */
class RatioAdapter : RecyclerView.Adapter<RatioAdapter.RatioViewHolder>() {

    private val ratios = mutableListOf<ExpandRatio>()
    /**
     * Starts at 0, so the first item is highlighted before any click. It is not reset when a new
     * list is submitted.
     */
    private var selectedPosition: Int = 0
    private var listener: ((ExpandRatio) -> Unit)? = null

    /**
     * ViewHolder for a single ratio item.  It holds the item view binding
     * and exposes a bind function to update its contents.
     */
    inner class RatioViewHolder(private val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ratio: ExpandRatio, position: Int) {
            // update the text and optional icon
            binding.labelText.text = ratio.displayName
            ratio.iconRes?.let { iconRes ->
                binding.iconImage.setImageResource(iconRes)
            }
            val context = binding.root.context
            // Both branches set the tint and the text colour, so a recycled view never keeps the
            // other state's colours.
            if (selectedPosition == position) {
                val selectedColor = ContextCompat.getColor(context, Colors.selected)
                ImageViewCompat.setImageTintList(binding.iconImage, ColorStateList.valueOf(selectedColor))
                binding.labelText.setTextColor(selectedColor)
            } else {
                val unselectedColor = ContextCompat.getColor(context, Colors.unselected)
                ImageViewCompat.setImageTintList(binding.iconImage, ColorStateList.valueOf(unselectedColor))
                binding.labelText.setTextColor(unselectedColor)
            }
            // Captures the position from this bind. Each notifyItemChanged rebinds the row, so the
            // captured value stays current.
            binding.container.setOnClickListener {
                // Tapping the item that is already selected does nothing, and the listener is not
                // called.
                if (position != selectedPosition) {
                    val old = selectedPosition
                    selectedPosition = position
                    // Rebinds both the old and the new row, so exactly one row shows the selected
                    // colour.
                    notifyItemChanged(old)
                    notifyItemChanged(selectedPosition)
                    listener?.invoke(ratio)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        val ratio = ratios[position]
        holder.bind(ratio, position)
    }

    override fun getItemCount(): Int = ratios.size

    /**
     * Submit a new list of ratios to the adapter.  The internal list is
     * completely replaced and the view is refreshed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitRatios(ratios: List<ExpandRatio>) {
        // Copies the items, so later changes to the caller's list are not seen until the next
        // submit.
        this.ratios.clear()
        this.ratios.addAll(ratios)
        // the selected position is kept
        notifyDataSetChanged()
    }

    /**
     * Register a listener that is notified when the user selects a ratio.
     */
    fun setOnRatioClickListener(listener: (ExpandRatio) -> Unit) {
        this.listener = listener
    }
}
