/*
 * Lists subscription plans as selectable cards showing the name, the discounted price, the
 * struck-through original price and, for Yearly and LifeTime, a sale badge. The host supplies
 * items through updateListItemSub, which replaces the whole list and redraws every row, and
 * receives taps through setOnClickItem. Selection is not tracked here, because each card's
 * background follows its item's isSelected. To move the highlight, the host must push a new list
 * with updated flags.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.databinding.LayoutSubItemBinding

class SubscriptionTypeAdapter() :
    RecyclerView.Adapter<SubscriptionTypeAdapter.ViewHolder>() {

    /**
     * Stays null until setOnClickItem is called, so taps before that do nothing.
     */
    private var onClickItem: ((SubItem) -> Unit)? = null

    /**
     * The adapter's own copy of the items, which updateListItemSub fills so later changes to the
     * caller's list do not reach the rows.
     */
    private val listItemSub = ArrayList<SubItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSubItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setOnClickItem(onClickItem: ((SubItem) -> Unit)) {
        this.onClickItem = onClickItem
    }

    fun updateListItemSub(listItemSub: List<SubItem>) {
        this.listItemSub.clear()
        this.listItemSub.addAll(listItemSub)
        // A full refresh with no per-item diff, so every visible row rebinds its texts, background
        // and click listener.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItemSub.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItemSub[position])
    }

    inner class ViewHolder(private val binding: LayoutSubItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(subItem: SubItem) {
            binding.tvSubName.text = binding.root.resources.getString(subItem.nameStrId)
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                if (subItem.isSelected) R.drawable.bg_selected_sub_item
                else R.drawable.bg_unselected_sub_item
            )
            // The when covers every SubType, and each branch sets llSubSaleOff visibility so a
            // recycled row never keeps a badge from another plan.
            when (subItem.subType) {
                SubType.Weekly -> {
                    binding.llSubSaleOff.visibility = View.GONE
                }

                SubType.Yearly -> {
                    binding.llSubSaleOff.visibility = View.VISIBLE
                    binding.tvSaleOff.text = binding.root.context.getString(R.string.off_90)
                }

                SubType.LifeTime -> {
                    binding.llSubSaleOff.visibility = View.VISIBLE
                    binding.tvSaleOff.text = binding.root.context.getString(R.string.off_50)
                }

            }
            binding.tvDiscountPrice.text = subItem.discountPrice
            val text = SpannableStringBuilder()
            val spannable = StrikethroughSpan()
            // The strikethrough span covers exactly the appended original price; an empty price
            // gives empty text.
            text.append(subItem.originalPrice, spannable, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvOriginPrice.text = text
            binding.root.setOnClickListener {
                // The position is read at click time, not captured at bind, so it matches the
                // current list after updates. It is NO_POSITION when the holder is not tied to an
                // item, for example during a pending refresh, and the tap is then dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClickItem?.invoke(listItemSub[position])
            }
        }
    }
}
