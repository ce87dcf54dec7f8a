/*
 * Shows the selectable language list in a RecyclerView and diffs each submitted list of
 * LanguageItemUiState by languageCode. Each row inflates one of two layouts, chosen from the list
 * UI preference. It binds the name, icon and selection state, and passes row taps to the callback
 * given through setOnItemSelected. When only isSelected differs between an old and a new item, the
 * diff emits a selection payload, so the payload bind path updates just the selected indicator
 * instead of rebinding the whole row.
 */
package com.elrino.artimindchatbox.classes.main.language.lfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elrino.artimindchatbox.utils.AppPreferences
import databinding.ItemLanguageBinding
import databinding.ItemLanguageV1Binding

class LanguageAdapter :
    ListAdapter<LanguageViewModel.LanguageItemUiState, LanguageAdapter.LanguageItemViewHolder>(
        DIFF_CALLBACK,
    ) {
    /**
     * Defaults to a no-op, so row taps do nothing until setOnItemSelected is called.
     */
    private var onItemSelected: (LanguageViewModel.LanguageItemUiState) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // The preference is read without regard to position, so every row gets the same type at
        // any moment: "v1" gives type 2 (the V1 layout) and any other value gives type 1.
        return if (AppPreferences.getInstance().getListLfoUi() == "v1") 2 else 1
    }

    override fun onBindViewHolder(
        holder: LanguageItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A bind carrying this payload only touches the selected indicator. Without it, the super
        // call falls through to the full two-argument bind below.
        if (payloads.contains(PAYLOAD_SELECTED)) {
            if (holder is SelectedItemViewHolder) {
                holder.bindSelection(getItem(position))
            } else {
                holder.bindSelection(getItem(position))
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LanguageItemViewHolder {
        // Type 2 pairs with ItemLanguageV1Binding and type 1 with ItemLanguageBinding, matching
        // getItemViewType. attachToParent is false because RecyclerView adds the view itself.
        return if (viewType == 2) {
            SelectedItemViewHolder(
                ItemLanguageV1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        } else {
            ItemViewHolder(
                ItemLanguageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    override fun onBindViewHolder(
        holder: LanguageItemViewHolder,
        position: Int,
    ) {
        if (holder is SelectedItemViewHolder) {
            holder.bind(getItem(position))
        } else {
            holder.bind(getItem(position))
        }
    }

    /**
     * Returns the adapter itself so the call can be chained.
     */
    fun setOnItemSelected(onItemSelected: (LanguageViewModel.LanguageItemUiState) -> Unit): LanguageAdapter {
        this.onItemSelected = onItemSelected
        return this
    }

    /**
     * Common base so both row layouts fit one adapter type. bindSelection does nothing unless a
     * subclass overrides it.
     */
    abstract class LanguageItemViewHolder(
        binding: ViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: LanguageViewModel.LanguageItemUiState)

        open fun bindSelection(item: LanguageViewModel.LanguageItemUiState) {
        }
    }

    inner class ItemViewHolder(
        private val binding: ItemLanguageBinding,
    ) : LanguageItemViewHolder(binding) {
        override fun bind(item: LanguageViewModel.LanguageItemUiState) {
            binding.run {
                val context = binding.root.context
                tvLanguageName.text = context.getString(item.languageNameStrId)
                imgLanguageIcon.setImageResource(item.languageIconDrawId)

                // Uses the same method as the payload path, so full and partial binds show
                // selection the same way.
                bindSelection(item)
                // The listener captures the item bound here and hands it to the adapter-level
                // callback on tap.
                root.setOnClickListener {
                    onItemSelected(item)
                }
            }
        }

        override fun bindSelection(item: LanguageViewModel.LanguageItemUiState) {
            binding.run {
                viewSelected.isSelected = item.isSelected
            }
        }
    }

    /**
     * Same binding steps as ItemViewHolder, but against the V1 layout used for view type 2.
     */
    inner class SelectedItemViewHolder(
        private val binding: ItemLanguageV1Binding,
    ) : LanguageItemViewHolder(binding) {
        override fun bind(item: LanguageViewModel.LanguageItemUiState) {
            binding.run {
                val context = binding.root.context
                tvLanguageName.text = context.getString(item.languageNameStrId)
                imgLanguageIcon.setImageResource(item.languageIconDrawId)

                bindSelection(item)
                root.setOnClickListener {
                    onItemSelected(item)
                }
            }
        }

        override fun bindSelection(item: LanguageViewModel.LanguageItemUiState) {
            binding.run {
                viewSelected.isSelected = item.isSelected
            }
        }
    }

    companion object {
        private const val PAYLOAD_SELECTED = "PAYLOAD_SELECTED"

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<LanguageViewModel.LanguageItemUiState>() {
                override fun areItemsTheSame(
                    oldItem: LanguageViewModel.LanguageItemUiState,
                    newItem: LanguageViewModel.LanguageItemUiState,
                ): Boolean {
                    // Rows are matched by languageCode, so an item keeping its code counts as the
                    // same row even when other fields change.
                    return oldItem.languageCode == newItem.languageCode
                }

                override fun areContentsTheSame(
                    oldItem: LanguageViewModel.LanguageItemUiState,
                    newItem: LanguageViewModel.LanguageItemUiState,
                ): Boolean = oldItem == newItem

                override fun getChangePayload(
                    oldItem: LanguageViewModel.LanguageItemUiState,
                    newItem: LanguageViewModel.LanguageItemUiState,
                ): Any? {
                    // Example: an item going from isSelected false to true yields
                    // PAYLOAD_SELECTED. Any other difference falls back to the default, which
                    // gives no payload and a full rebind.
                    return if (oldItem.isSelected != newItem.isSelected) {
                        PAYLOAD_SELECTED
                    } else {
                        super.getChangePayload(oldItem, newItem)
                    }
                }
            }
    }
}
