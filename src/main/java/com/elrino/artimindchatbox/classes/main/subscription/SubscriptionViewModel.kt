/*
 * Holds the state of a subscription screen: three plan items with display prices, the selected
 * plan, and a page index for a rotating title carousel. Prices come from AppPurchase once, in
 * init, and are written into copies of the plan items. subscribe starts the purchase for whichever
 * item setSelectedItem left selected, and it logs a tracking event. onNavigateToNextPage and
 * onCancelNavigate drive currentPage through a coroutine in viewModelScope.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionViewModel : ViewModel() {
    val currentPage: MutableLiveData<Int> = MutableLiveData(0)
    val priceSaleYearly = MutableLiveData("")

    @Suppress("PropertyName")
    private var _currentPackage = SubType.Yearly
    val currentPackage: SubType
        get() = _currentPackage

    /**
     * Items are replaced through copy and never mutated in place. init overwrites the placeholder
     * prices, and only the Yearly item starts out selected.
     */
    val listSubItem = mutableListOf(
        SubItem(
            R.string.weekly,
            SubType.Weekly,
            "$4.99",
            "$9.99",
            false
        ),

        SubItem(
            R.string.yearly,
            SubType.Yearly,
            "$23.99",
            "$99.99",
            true
        ),

        SubItem(
            R.string.lifetime,
            SubType.LifeTime,
            "$49.99",
            "$89.99",
            false
        ),
    )

    val listTitlePage = listOf(
        R.string.sub_create_ai_avatar,
        R.string.sub_unidream_ai_drawing,
        R.string.sub_premium_art_style,
        R.string.sub_ulltra_high_resolution
    )

    /**
     * This runs on construction, so prices are empty unless the billing instance already holds
     * this product's details.
     */
    init {
        getAllPriceSub()
    }

    private fun getAllPriceSub() {
        val priceWeekly =
            getPriceWithCurrency("artimind.vip.weekly.trial3", 2, 1.0)

        val priceYearly = getPriceWithCurrency(
            "artimind.vip.yearly.trial3",
            2,
            1.0
        )

        // The local priceSaleYearly declared below shadows this LiveData. That makes this the only
        // write to it, and it gets the actual yearly price.
        priceSaleYearly.value = priceYearly

        val priceLifetime = getPriceWithCurrency(
            "artimind.vip.lifetime",
            1,
            1.0
        )

        // The sale argument is a divisor. A sale of 0.5 doubles the price and 0.1 multiplies it by
        // ten, giving the higher figure stored as originalPrice.
        val priceSaleWeekly =
            getPriceWithCurrency("artimind.vip.weekly.trial3", 2, 0.5)
        val priceSaleYearly = getPriceWithCurrency(
            "artimind.vip.yearly.trial3",
            2,
            0.1
        )
        val priceSaleLifetime = getPriceWithCurrency(
            "artimind.vip.lifetime",
            1,
            0.5
        )


        listSubItem[0] = listSubItem[0].copy(
            discountPrice = priceWeekly,
            originalPrice = priceSaleWeekly
        )

        listSubItem[1] = listSubItem[1].copy(
            discountPrice = priceYearly,
            originalPrice = priceSaleYearly
        )

        listSubItem[2] = listSubItem[2].copy(
            discountPrice = priceLifetime,
            originalPrice = priceSaleLifetime
        )
    }

    private fun getPriceWithCurrency(productId: String, typeIAP: Int, sale: Double): String {
        // The raw value is divided by 1,000,000 and then by sale, so a sale of 1.0 leaves the
        // price unchanged.
        val priceWithoutCurrency =
            (AppPurchase.getInstance()
                .getPriceWithoutCurrency(productId, typeIAP) / 1000_000 / sale)
        val currency = AppPurchase.getInstance().getCurrency(productId, typeIAP)

        return formatCurrency(priceWithoutCurrency, currency) ?: ""
    }

    private fun formatCurrency(price: Double, currency: String): String? {
        // With no currency code, the price shows as an empty string instead of reaching
        // Currency.getInstance.
        if (currency.isEmpty()) {
            return ""
        }
        val format: NumberFormat = NumberFormat.getCurrencyInstance()
        // Fraction digits are dropped, so the price is rounded to whole currency units in the
        // default locale's format.
        format.maximumFractionDigits = 0
        format.currency = Currency.getInstance(currency)
        return format.format(price)
    }

    fun subscribe(activity: AppCompatActivity) {
        // first throws NoSuchElementException when no item is selected, for example after
        // setSelectedItem was called with a type not in the list.
        val currentPackage = this.listSubItem.first {
            it.isSelected
        }.subType
        _currentPackage = currentPackage

        val currentSelected = this.listSubItem.first {
            it.isSelected
        }.subType

        // Lifetime goes through purchase, while Weekly and Yearly go through subscribe. Each
        // branch logs iap_continue_click with its own package_time value.
        when (currentSelected) {
            SubType.LifeTime -> {
                FirebaseTrackingEventUtils.logEventWithParameter(
                    "iap_continue_click",
                    "package_time",
                    "life_time"
                )
                AppPurchase.getInstance()
                    .purchase(activity, "artimind.vip.lifetime")
            }

            SubType.Weekly -> {
                FirebaseTrackingEventUtils.logEventWithParameter(
                    "iap_continue_click",
                    "package_time",
                    "weekly"
                )
                AppPurchase.getInstance()
                    .subscribe(activity, "artimind.vip.weekly.trial3")
            }

            SubType.Yearly -> {
                AppPurchase.getInstance()
                    .subscribe(activity, "artimind.vip.yearly.trial3")
                FirebaseTrackingEventUtils.logEventWithParameter(
                    "iap_continue_click",
                    "package_time",
                    "yearly"
                )
            }
        }
    }

    fun setSelectedItem(subType: SubType) {
        // All flags are cleared first, so at most one item stays selected, or none if the type is
        // not in the list.
        listSubItem.forEachIndexed { index, item ->
            listSubItem[index] = item.copy(
                isSelected = false
            )
        }

        val index = listSubItem.indexOfFirst { it.subType == subType }
        if (index != -1) {
            listSubItem[index] = listSubItem[index].copy(isSelected = true)
        }
    }

    /**
     * Only the most recently launched job is kept, so onCancelNavigate cancels only that one.
     */
    private var currentJob: Job? = null

    fun onNavigateToNextPage() {
        currentJob = viewModelScope.launch {
            // After 1.5 seconds the page advances through 0 to 3 and wraps from 3 back to 0,
            // matching the four entries in listTitlePage.
            delay(1500)
            if (currentPage.value != null) {
                if (currentPage.value!! < 3) {
                    currentPage.value = currentPage.value?.plus(1)
                } else {
                    currentPage.value = 0
                }
            }
        }
    }

    fun onCancelNavigate() {
        currentJob?.cancel()
    }
}
