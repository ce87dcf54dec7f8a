/*
 * Keeps track of which of three subscription products a paywall has selected and turns store
 * prices into display strings. Each price getter asks PremiumManager every time it is read, so its
 * value follows whatever the billing layer holds at that moment. buildPriceBundle copies those
 * values into a serializable SubPackagePrice. productId starts on the monthly product and changes
 * only through the three select methods.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert1

import androidx.lifecycle.ViewModel
import app.billing.PremiumManager
import java.io.Serializable
import java.text.NumberFormat
import java.util.Currency

class SubPriceState : ViewModel() {

    /**
     * The setter is private, so selectWeekly, selectMonthly and selectYearly are the only ways to
     * change the product; the isXSelected checks compare against the same literal ids.
     */
    var productId = "artimind.vip.monthly.v138"
        private set

    var triggerSource: String? = null

    var notificationTrigger: Boolean = false

    var trialEligible: Boolean = false

    val weeklyPrice: String
        get() = formatPrice("artimind.vip.weekly.onboarding")

    val monthlyPrice: String
        get() = formatPrice("artimind.vip.monthly.v138")

    val yearlyPrice: String
        get() = formatPrice("artimind.vip.yearly.onboarding")

    val weeklyPricePerMonth: String
        get() = formatPricePerMonth("artimind.vip.weekly.onboarding")

    val yearlyPricePerMonth: String
        get() = formatPricePerMonth("artimind.vip.yearly.onboarding")

    /**
     * A null or unknown source gives false; only these two exact strings count.
     */
    val isOnboardingTrigger: Boolean
        get() = triggerSource == "TRIGGER_AT_ONBOARDING" || triggerSource == "iap_onboarding_view"

    val isWeeklySelected: Boolean get() = productId == "artimind.vip.weekly.onboarding"
    val isMonthlySelected: Boolean get() = productId == "artimind.vip.monthly.v138"
    val isYearlySelected: Boolean get() = productId == "artimind.vip.yearly.onboarding"

    fun selectWeekly() {
        productId = "artimind.vip.weekly.onboarding"
    }

    fun selectMonthly() {
        productId = "artimind.vip.monthly.v138"
    }

    fun selectYearly() {
        productId = "artimind.vip.yearly.onboarding"
    }

    /**
     * A snapshot of all six display strings. Every field defaults to an empty string, so a bundle
     * built without arguments equals any other bundle built the same way.
     */
    class SubPackagePrice(
        val weeklyPrice: String = "",
        val monthlyPrice: String = "",
        val yearlyPrice: String = "",
        val weeklyPricePerMonth: String = "",
        val monthlyPricePerMonth: String = "",
        val yearlyPricePerMonth: String = ""
    ) : Serializable {
        /**
         * Two bundles are equal only when all six strings match, which gives them value semantics
         * like a data class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubPackagePrice) return false

            if (weeklyPrice != other.weeklyPrice) return false
            if (monthlyPrice != other.monthlyPrice) return false
            if (yearlyPrice != other.yearlyPrice) return false
            if (weeklyPricePerMonth != other.weeklyPricePerMonth) return false
            if (monthlyPricePerMonth != other.monthlyPricePerMonth) return false
            return yearlyPricePerMonth == other.yearlyPricePerMonth
        }

        /**
         * Combines the same six fields that equals compares, using the usual multiply-by-31
         * pattern, so equal bundles get equal hashes.
         */
        override fun hashCode(): Int {
            var result = weeklyPrice.hashCode()
            result = 31 * result + monthlyPrice.hashCode()
            result = 31 * result + yearlyPrice.hashCode()
            result = 31 * result + weeklyPricePerMonth.hashCode()
            result = 31 * result + monthlyPricePerMonth.hashCode()
            result = 31 * result + yearlyPricePerMonth.hashCode()
            return result
        }

        override fun toString(): String {
            return "SubPackagePrice(weeklyPrice=$weeklyPrice, monthlyPrice=$monthlyPrice, yearlyPrice=$yearlyPrice, weeklyPricePerMonth=$weeklyPricePerMonth, monthlyPricePerMonth=$monthlyPricePerMonth, yearlyPricePerMonth=$yearlyPricePerMonth)"
        }
    }

    /**
     * Every property read here calls PremiumManager again, so two bundles built at different
     * moments can differ if prices load in between.
     */
    fun buildPriceBundle(): SubPackagePrice {
        // The monthly package is already a per-month price
        val monthly = monthlyPrice
        return SubPackagePrice(
            weeklyPrice = weeklyPrice,
            monthlyPrice = monthly,
            yearlyPrice = yearlyPrice,
            weeklyPricePerMonth = weeklyPricePerMonth,
            monthlyPricePerMonth = monthly,
            yearlyPricePerMonth = yearlyPricePerMonth
        )
    }

    private fun formatPrice(productId: String): String {
        return PremiumManager.getInstance().getFormattedPrice(productId)
    }

    /**
     * Shows the store price as a monthly figure. Weekly: 5_000_000 micros becomes 5 units, times 4
     * gives 20. Any other product: 60_000_000 micros becomes 60 units, divided by 12 gives 5.
     */
    private fun formatPricePerMonth(productId: String): String {
        val wMicros = PremiumManager.getInstance().getPriceAmount(productId, 2)
        val monthly = if (productId == "artimind.vip.weekly.onboarding") {
            (4 * (wMicros / 1_000_000)).toDouble() // weekly -> month
        } else {
            (wMicros / 1_000_000 / 12).toDouble() // >1 month -> month
        }
        val currency = PremiumManager.getInstance().getCurrencyCode(productId, 2)
        // An empty currency code leads to an empty string, so callers never receive null.
        return formatPriceMicros(monthly, currency).orEmpty()
    }

    /**
     * Uses the device's default locale for symbol placement and grouping. Currency.getInstance
     * throws IllegalArgumentException for a code it does not recognise.
     */
    private fun formatPriceMicros(amount: Double, currencyCode: String): String? {
        if (currencyCode.isEmpty()) return ""
        val fmt = NumberFormat.getCurrencyInstance()
        // Whole units only, so fractional amounts are rounded when formatted.
        fmt.setMaximumFractionDigits(0)
        fmt.setCurrency(Currency.getInstance(currencyCode))

        return fmt.format(amount)
    }
}
