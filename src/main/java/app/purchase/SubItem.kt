/*
 * Holds one subscription option's display data: plan, prices, selection state and discount.
 */
package app.purchase

data class SubItem(
    val subTitle: Int,
    val subType: PlanType,
    val discountPrice: String,
    val originalPrice: String,
    val isSelected: Boolean = false,
    val pricePerWeek: String = "",
    val saleOffPercent: Int = 0,
)
