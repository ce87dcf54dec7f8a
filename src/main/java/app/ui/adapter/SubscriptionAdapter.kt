/*
 * Lists subscription plans as selectable cards and passes the tapped plan to a listener set
 * through setOnItemClick. Each SubItem carries its own isSelected flag, and bind only reads it.
 * Clicking does not change that flag, so the highlight moves only when a new list is given to
 * setSubItems, which redraws every row. Each plan type fills the price and discount views in its
 * own way, and the title, subtitle, checkbox and card background are then set the same way for all
 * types.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableRes
import app.di.IdsMain
import app.purchase.PlanType
import app.purchase.SubItem
import app.ui.binding.SelectableItemBinding

class SubscriptionAdapter :
    RecyclerView.Adapter<SubscriptionAdapter.PlanViewHolder>() {
    /**
     * While this is null, taps on a card do nothing.
     */
    private var onItemClick: ((subItem: SubItem) -> Unit)? = null
    fun setOnItemClick(sub: (subItem: SubItem) -> Unit) {
        onItemClick = sub
    }

    private var subItems = emptyList<SubItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(
            SelectableItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }


    fun setSubItems(listItemSub: List<SubItem>) {
        // Stores the given list as it is and does not copy it.
        subItems = listItemSub
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = subItems.size

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val data = subItems[position]
        holder.bind(data)
    }


    inner class PlanViewHolder(private val binding: SelectableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(subItem: SubItem) {
            val context = binding.root.context
            when (subItem.subType) {
                PlanType.Weekly -> {
                    // A weekly plan has no price line and shows the badge and icon instead.
                    binding.priceText.isVisible = false
                    binding.badgeText.isVisible = true
                    binding.iconImage.isVisible = true
                }

                PlanType.LifeTime -> {
                    // A lifetime plan shows a fixed description in place of a per-week price.
                    binding.priceText.text =
                        context.getString(IdsMain.lifetimeDescription)
                }

                PlanType.Yearly -> {
                    binding.discountText.isVisible = true
                    // The percent sign is appended after formatting, so saleOffPercent is inserted
                    // as a bare number. Yearly and monthly plans fill these views the same way.
                    binding.discountText.text =
                        context.getString(IdsMain.saleOffPercentFormat, subItem.saleOffPercent) + "%"
                    binding.priceText.text = context.getString(
                        IdsMain.pricePerWeekFormat,
                        subItem.pricePerWeek
                    )
                }

                PlanType.Monthly -> {
                    binding.discountText.isVisible = true
                    binding.discountText.text =
                        context.getString(IdsMain.saleOffPercentFormat, subItem.saleOffPercent) + "%"
                    binding.priceText.text = context.getString(
                        IdsMain.pricePerWeekFormat,
                        subItem.pricePerWeek
                    )
                }
            }
            // subTitle is a string resource id, while discountPrice is text that is shown as it
            // is.
            binding.titleText.text = context.getString(subItem.subTitle)
            binding.subtitleText.text = subItem.discountPrice
            binding.selectCheckBox.isChecked = subItem.isSelected
            // The checkbox and card background both follow isSelected, so a selected plan looks
            // selected in two places.
            binding.cardView.background = ContextCompat.getDrawable(
                context,
                if (subItem.isSelected) DrawableRes.planSelectedBackground else DrawableRes.planUnselectedBackground
            )

            binding.cardView.setOnClickListener {
                onItemClick?.invoke(subItem)
            }

        }
    }
}
