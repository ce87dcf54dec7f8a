/*
 * Shows plan items as cards in a RecyclerView and passes taps to one settable callback.
 * replaceItems swaps the whole backing list and asks for a full rebind. Each holder then sets the
 * discount price, a struck-through original price, a footer string, a background for selected or
 * unselected, and a badge chosen by plan type. Click handlers read the shared items list at tap
 * time, so that list has to match what is on screen.
 */
package app.purchase

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableRes
import app.di.IdsMain
import app.ui.binding.CardItemBinding2

class SubItemAdapter :
    RecyclerView.Adapter<SubItemAdapter.SubItemViewHolder>() {
    /**
     * This stays null until setOnClickItem is called, and taps before then do nothing.
     */
    private var onClickItem: ((SubItem) -> Unit)? = null
    fun setOnClickItem(value: (SubItem) -> Unit) {
        onClickItem = value
    }

    /**
     * The list is cleared and refilled in place, and notifyDataSetChanged redraws every row, with
     * no item animations.
     */
    fun replaceItems(listItemSub: List<SubItem>) {
        this.items.clear()
        this.items.addAll(listItemSub)
        notifyDataSetChanged()
    }

    private val items: MutableList<SubItem> = mutableListOf()

    inner class SubItemViewHolder(private val binding: CardItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The holder's current adapter position is looked up at tap time, so the item
                // passed is the one in that row now, not the one captured when the row was bound.
                onClickItem?.invoke(items[bindingAdapterPosition])
            }
        }

        fun bind(subItem: SubItem) {
            // subTitle is a string resource id, not literal text.
            binding.footerText.text =
                binding.root.resources.getString(subItem.subTitle)
            markSelected()
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                if (subItem.isSelected) DrawableRes.bg_sub_item_selected else DrawableRes.bg_sub_item_unselected
            )

            // Weekly hides the badge, and Yearly and LifeTime show it with their own label.
            // Monthly leaves both the visibility and the badge text untouched.
            when (subItem.subType) {
                PlanType.Weekly -> {
                    binding.layout.visibility = View.GONE
                }

                PlanType.Monthly -> {}

                PlanType.Yearly -> {
                    binding.layout.visibility = View.VISIBLE
                    binding.detailText.text =
                        binding.root.context.getString(IdsMain.sub_yearly_badge)
                }

                PlanType.LifeTime -> {
                    binding.layout.visibility = View.VISIBLE
                    binding.detailText.text =
                        binding.root.context.getString(IdsMain.sub_lifetime_badge)
                }
            }
            binding.titleText.text = subItem.discountPrice
            // The strikethrough covers the whole original price. For "$9.99" the span runs from 0
            // to 5. Text inserted at the start would also be struck, but text appended at the end
            // would not.
            val spannable = SpannableStringBuilder()
            val strikethroughSpan = StrikethroughSpan()
            var start = spannable.length
            spannable.append(subItem.originalPrice)
            var end = spannable.length
            spannable.setSpan(
                strikethroughSpan,
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.subtitleText.text = spannable
        }


        private fun markSelected() {
            binding.footerText.apply {
                isSelected = true
            }

        }
    }


    /**
     * attachToParent is false because the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubItemViewHolder {
        val binding = CardItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SubItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
