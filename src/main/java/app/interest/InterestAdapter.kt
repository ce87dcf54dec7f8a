/*
 * Shows the interest options as title rows and reports taps through onItemClick; it never changes
 * a selection itself. Each submitted list is diffed by DIFF_CALLBACK, which matches rows by their
 * InterestItem. When only isSelected changed, the payload path restyles the row in place.
 * Otherwise the row goes through bind, which sets text, style and click listener.
 */
package app.interest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.ColorRes
import app.di.FontIds
import app.interest.InterestViewModel.InterestItemUiState
import app.ui.binding.TitleRowBinding

class InterestAdapter :

    ListAdapter<
            InterestItemUiState,
            InterestAdapter.InterestViewHolder>(DIFF_CALLBACK) {

    /**
     * The owner sets this before items are shown; the default does nothing, so taps are ignored
     * until then.
     */
    var onItemClick: (InterestItemUiState) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InterestViewHolder {

        val binding = TitleRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return InterestViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: InterestViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: InterestViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        if (payloads.isNotEmpty()) {

            // Only the first payload is checked. A payload that is not a List gives null and falls
            // through to a full bind.
            val list = payloads.first() as? List<*>

            // Only the selection changed: restyle without a full rebind
            if (list?.contains("PAYLOAD_SELECTED") == true) {
                holder.updateSelection(getItem(position))
            } else {
                holder.bind(getItem(position))
            }

        } else {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder,
            // so this is a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class InterestViewHolder(
        private val binding: TitleRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InterestItemUiState) {

            updateSelection(item)

            binding.title.text =
                binding.root.context.getString(item.interestItem.labelRes)

            // The listener is replaced only on a full bind, so after a selection-only update it
            // still holds the earlier item. That works because toggleSelection matches on
            // interestItem, not on isSelected.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }

        fun updateSelection(item: InterestItemUiState) {

            binding.root.isSelected = item.isSelected

            val fontRes = if (item.isSelected)
                FontIds.selected
            else
                FontIds.unselected

            val colorRes = if (item.isSelected)
                ColorRes.selectedText
            else
                ColorRes.unselectedText

            binding.title.typeface =
                ResourcesCompat.getFont(binding.root.context, fontRes)

            binding.title.setTextColor(
                ContextCompat.getColor(binding.root.context, colorRes)
            )
        }
    }

    companion object {

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<InterestItemUiState>() {

                override fun areContentsTheSame(
                    oldItem: InterestItemUiState,
                    newItem: InterestItemUiState
                ): Boolean {
                    return oldItem == newItem
                }

                // Rows are identified by their enum constant, so toggling Anime keeps the same row
                // and moves on to areContentsTheSame, where only isSelected differs.
                override fun areItemsTheSame(
                    oldItem: InterestItemUiState,
                    newItem: InterestItemUiState
                ): Boolean {

                    return oldItem.interestItem == newItem.interestItem
                }

                override fun getChangePayload(
                    oldItem: InterestItemUiState,
                    newItem: InterestItemUiState
                ): Any {

                    // For a Horror row going from unselected to selected, this yields a list
                    // holding PAYLOAD_SELECTED. If isSelected did not change, the empty list sends
                    // onBindViewHolder to a full bind.
                    return buildList {

                        if (oldItem.isSelected != newItem.isSelected) {
                            add("PAYLOAD_SELECTED")
                        }
                    }
                }
            }
    }
}
