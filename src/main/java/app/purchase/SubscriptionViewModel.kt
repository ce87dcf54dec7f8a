/*
 * Backs a subscription paywall. It builds a three-entry plan list and fills it with store prices,
 * read through PremiumManager once at construction. It tracks which entry is selected and starts
 * the purchase or subscription flow for that entry. Prices arrive in micros, and
 * formatProductPrice and formatPrice turn them into whole-unit currency text; the struck-through
 * price is the same store price divided by a fraction. selectSubType only flags an entry, while
 * continueWithSelectedPlan copies it into selectedSubType, which getSelectedProductId,
 * getProductId, getPrice and getPeriod read, so they report yearly until a plan is continued with.
 */
package app.purchase

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tracking.PurchaseTracker as PurchaseEventTracker
import app.di.IdsMain
import app.billing.BillingListener
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils.savingsPercentMonthly
import com.elrino.artimindchatbox.utils.AppUtils.savingsPercentWeekly
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class SubscriptionViewModel : ViewModel() {
    /**
     * Current page, 0 to 3; onNavigateToNextPage wraps it back to 0 after 3.
     */
    val pageIndex = MutableLiveData(0)
    /**
     * Holds the formatted price text of artimind.vip.yearly.v203.notrial, set once by loadPrices.
     */
    val yearlyProductId = MutableLiveData("")
    /**
     * Holds the formatted price text of the trial yearly product, set once by loadPrices; nothing
     * else in this class reads it.
     */
    val trialProductId = MutableLiveData("")

    private var navigationJob: Job? = null
    private val premiumManager = AppPreferences.getInstance()

    /**
     * Defaults to Yearly and changes only in continueWithSelectedPlan, not when selectSubType
     * flags another entry.
     */
    private var selectedSubType: PlanType = PlanType.Yearly

    /**
     * Always three entries in a fixed order: weekly at 0, the middle plan at 1, lifetime at 2;
     * loadPrices writes by these positions. The prices given here are overwritten by loadPrices
     * during construction.
     */
    val plans = mutableListOf(
        SubItem(
            subTitle = IdsMain.weeklyPlanTitle,
            subType = PlanType.Weekly,
            discountPrice = "\$4.99",
            originalPrice = "\$9.99"
        ),
        if (premiumManager.isUsRegion) {
            // Only US users with "new_month" get Monthly in the middle slot; every other case gets
            // Yearly, and loadPrices repeats this exact test so index 1 keeps matching its
            // subType.
            if (premiumManager.getSubUi() == "new_month") {
                SubItem(
                    subTitle = IdsMain.monthlyPlanTitle,
                    subType = PlanType.Monthly,
                    discountPrice = "\$9.99",
                    originalPrice = "\$9.99",
                    isSelected = true,
                )
            } else {
                SubItem(
                    subTitle = IdsMain.yearlyPlanTitle,
                    subType = PlanType.Yearly,
                    discountPrice = "\$23.99",
                    originalPrice = "\$99.99",
                    isSelected = true,
                )
            }
        } else {
            SubItem(
                subTitle = IdsMain.yearlyPlanTitle,
                subType = PlanType.Yearly,
                discountPrice = "\$23.99",
                originalPrice = "\$99.99",
                isSelected = true,
            )
        },
        SubItem(
            subTitle = IdsMain.lifetimePlanTitle,
            subType = PlanType.LifeTime,
            discountPrice = "\$49.99",
            originalPrice = "\$89.99"
        )
    )

    val benefits = listOf(
        IdsMain.firstBenefit,
        IdsMain.secondBenefit,
        IdsMain.thirdBenefit,
        IdsMain.fourthBenefit
    )

    /**
     * Property initializers and init run in textual order, so this block must stay below plans and
     * premiumManager, which loadPrices reads.
     */
    init {
        loadPrices()
    }

    private fun loadPrices() {
        // A divisor of 1.0 gives the store price itself, used as the selected-price text.
        val weeklyDiscount = formatProductPrice("artimind.vip.weekly.v203", 2, 1.0)
        val monthlyDiscount = formatProductPrice("artimind.vip.monthly.v203", 2, 1.0)

        val yearlyDiscount = formatProductPrice("artimind.vip.yearly.v203.notrial", 2, 1.0)
        yearlyProductId.value = yearlyDiscount

        val trialDiscount = formatProductPrice("artimind.vip.yearly.v203.trial3", 2, 1.0)
        trialProductId.value = trialDiscount

        val lifetimeDiscount = formatProductPrice("artimind.vip.lifetime.v203", 1, 1.0)

        // A divisor of 0.5 makes the original price twice the store price: 4.99 becomes 9.98,
        // shown as $10 in a US locale.
        val weeklyOriginal = formatProductPrice("artimind.vip.weekly.v203", 2, 0.5)
        val monthlyOriginal = formatProductPrice("artimind.vip.monthly.v203", 2, 0.5)

        // The yearly original uses 0.1, ten times the store price: 23.99 becomes 239.9, shown as
        // $240.
        val yearlyOriginal = formatProductPrice("artimind.vip.yearly.v203.notrial", 2, 0.1)
        val yearlyRawMicros = PremiumManager.getInstance().getPriceMicros("artimind.vip.yearly.v203.notrial", 2)
        // Micros to units, spread over 52 weeks
        val pricePerWeekMicros = yearlyRawMicros / 52000000
        val currencyCode = PremiumManager.getInstance().getCurrencyCode("artimind.vip.yearly.v203.notrial", 2)
        // For example, 23,990,000 micros / 52,000,000 ≈ 0.46, which formatPrice rounds to no
        // decimals, giving $0.
        val yearlyPricePerWeek = formatPrice(pricePerWeekMicros, currencyCode)

        // A month is taken as four weeks, so 9,990,000 micros gives 2.4975 per week, shown as $2.
        val monthlyRawMicros = PremiumManager.getInstance().getPriceMicros("artimind.vip.monthly.v203", 2)
        val monthlyCurrencyCode = PremiumManager.getInstance().getCurrencyCode("artimind.vip.monthly.v203", 2)
        // Micros to units, spread over 4 weeks
        val monthlyPricePerWeek = formatPrice(monthlyRawMicros / 4000000, monthlyCurrencyCode)

        val lifetimeOriginal = formatProductPrice("artimind.vip.lifetime.v203", 1, 0.5)

        // These raw micros of the three subscriptions feed the savings percentages;
        // correctRawMicros repeats the yearlyRawMicros read.
        val correctRawMicros = PremiumManager.getInstance().getPriceMicros("artimind.vip.yearly.v203.notrial", 2)
        val correctMonthRawMicros = PremiumManager.getInstance().getPriceMicros("artimind.vip.monthly.v203", 2)
        val correctWeekRawMicros = PremiumManager.getInstance().getPriceMicros("artimind.vip.weekly.v203", 2)

        plans[0] = plans[0].copy(
            discountPrice = weeklyDiscount,
            originalPrice = weeklyOriginal
        )

        // Must mirror the test that built plans[1], since copy keeps the entry's subType and only
        // the prices change.
        if (premiumManager.isUsRegion) {
            if (premiumManager.getSubUi() == "new_month") {
                plans[1] = plans[1].copy(
                    discountPrice = monthlyDiscount,
                    originalPrice = monthlyOriginal,
                    pricePerWeek = monthlyPricePerWeek ?: "",
                    saleOffPercent = savingsPercentMonthly(correctWeekRawMicros, correctMonthRawMicros)
                )
            } else {
                plans[1] = plans[1].copy(
                    discountPrice = yearlyDiscount,
                    originalPrice = yearlyOriginal,
                    pricePerWeek = yearlyPricePerWeek ?: "",
                    saleOffPercent = savingsPercentWeekly(correctWeekRawMicros, correctRawMicros)
                )
            }
        } else {
            // Outside the US the yearly entry gets no saleOffPercent and keeps whatever SubItem
            // holds.
            plans[1] = plans[1].copy(
                discountPrice = yearlyDiscount,
                originalPrice = yearlyOriginal,
                pricePerWeek = yearlyPricePerWeek ?: ""
            )
        }

        // Index 2 is always lifetime, priced with billing type 1 as in continueWithSelectedPlan.
        plans[2] = plans[2].copy(
            discountPrice = lifetimeDiscount,
            originalPrice = lifetimeOriginal
        )

    }

    /**
     * With maximumFractionDigits at 0, every price is rounded to whole units; the symbol placement
     * follows the device's default locale, while the currency comes from the code given. An empty
     * code falls back to USD after logging an analytics event, and a non-empty code that
     * Currency.getInstance does not know makes it throw.
     */
    fun formatPrice(price: Double, currency: String): String {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 0
        if (currency.isEmpty()) {
            AnalyticsTracker.logEvent("sub_onboard_empty_currency")
            format.currency = Currency.getInstance(Locale("en", "US"))
        } else {
            format.currency = Currency.getInstance(currency)
        }
        return format.format(price)
    }

    // Store prices come in micros; dividing by a fraction inflates the shown price
    fun formatProductPrice(productId: String, billingType: Int, divisor: Double): String {
        // Micros are divided by one million, then by divisor: 49,990,000 micros with divisor 0.5
        // gives 49.99 / 0.5 = 99.98, shown as $100.
        val price = PremiumManager.getInstance().getPriceMicros(productId, billingType) / 1000000 / divisor
        val currency = PremiumManager.getInstance().getCurrencyCode(productId, billingType)
        return formatPrice(price, currency)
    }

    fun getSelectedSubType(): PlanType {
        return selectedSubType
    }

    /**
     * Only LifeTime and Weekly are mapped explicitly; Yearly and Monthly both fall to the yearly
     * no-trial id.
     */
    fun getSelectedProductId(): String {
        return when (getSelectedSubType()) {
            PlanType.LifeTime -> "artimind.vip.lifetime.v203"
            PlanType.Weekly -> "artimind.vip.weekly.v203"
            else -> "artimind.vip.yearly.v203.notrial"
        }
    }

    /**
     * After 1.5 s the page advances by one, from 3 back to 0; a null value leaves it unchanged.
     * Each call launches a new job and keeps only the newest in navigationJob; viewModelScope
     * cancels all of them when the ViewModel is cleared.
     */
    fun onNavigateToNextPage() {
        navigationJob = viewModelScope.launch {
            delay(1500L)
            if (pageIndex.value != null) {
                if (pageIndex.value!! < 3) {
                    pageIndex.value = pageIndex.value?.plus(1)
                } else {
                    pageIndex.value = 0
                }
            }
        }
    }

    /**
     * Cancels only the job from the latest onNavigateToNextPage call.
     */
    fun cancelNavigation() {
        navigationJob?.cancel()
    }

    /**
     * Rewrites every entry so only those whose subType equals subType are selected. A type absent
     * from plans leaves none selected, and continueWithSelectedPlan then throws from first.
     */
    fun selectSubType(subType: PlanType) {
        plans.forEachIndexed { index, item ->
            plans[index] = item.copy(isSelected = item.subType == subType)
        }
    }

    /**
     * Requires at least one selected entry: plans.first throws NoSuchElementException otherwise,
     * and with several selected the lowest index wins. Each branch replaces the activity's intent
     * with an empty Intent and logs the purchase intent with the same product id and billing type
     * it buys. Monthly is the only branch that sends no iap_continue_click event.
     */
    fun continueWithSelectedPlan(activity: AppCompatActivity, triggerFrom: String) {
        val selectedPlan = plans.first { it.isSelected }

        this.selectedSubType = selectedPlan.subType

        when (plans.first { it.isSelected }.subType) {
            PlanType.LifeTime -> {
                AnalyticsTracker.logEventWithBundle(
                    "iap_continue_click", bundleOf(
                        "package_time" to "life_time",
                        "source" to triggerFrom
                    )
                )
                PurchaseEventTracker.logPurchaseIntent("artimind.vip.lifetime.v203", 1)
                activity.intent = Intent()
                PremiumManager.getInstance().purchase(activity, "artimind.vip.lifetime.v203")
            }

            PlanType.Weekly -> {
                AnalyticsTracker.logEventWithBundle(
                    "iap_continue_click", bundleOf(
                        "package_time" to "weekly",
                        "source" to triggerFrom
                    )
                )
                PurchaseEventTracker.logPurchaseIntent("artimind.vip.weekly.v203", 2)
                activity.intent = Intent()
                PremiumManager.getInstance().subscribe(activity, "artimind.vip.weekly.v203")
            }

            // Here the billing flow starts before the click event is logged, unlike the lifetime
            // and weekly branches.
            PlanType.Yearly -> {
                activity.intent = Intent()
                PurchaseEventTracker.logPurchaseIntent("artimind.vip.yearly.v203.notrial", 2)
                PremiumManager.getInstance().subscribe(activity, "artimind.vip.yearly.v203.notrial")
                AnalyticsTracker.logEventWithBundle(
                    "iap_continue_click", bundleOf(
                        "package_time" to "yearly",
                        "source" to triggerFrom
                    )
                )
            }

            PlanType.Monthly -> {
                activity.intent = Intent()
                PurchaseEventTracker.logPurchaseIntent("artimind.vip.monthly.v203", 2)
                PremiumManager.getInstance().subscribe(activity, "artimind.vip.monthly.v203")
            }
        }
    }

    /** The yearly plan's price, the one plan a single-plan paywall sells. */
    fun getPrimaryProductId(): LiveData<String> = yearlyProductId

    /** The product the one-offer paywalls sell: the plan last continued with, yearly by default. */
    fun getProductId(): String = getSelectedProductId()

    /** The store's price text of that product; empty while billing has not priced it. */
    fun getPrice(): String = PremiumManager.getInstance().getPrice(getProductId())

    /** The billing period of that product. */
    fun getPeriod(): String = when (getSelectedSubType()) {
        PlanType.Weekly -> "week"
        PlanType.Monthly -> "month"
        PlanType.Yearly -> "year"
        PlanType.LifeTime -> "lifetime"
    }

    /** A yearly product's price spread over 12 months, in whole units like the other prices here. */
    fun getMonthlyPrice(productId: String): String {
        val yearlyMicros = PremiumManager.getInstance().getPriceMicros(productId, 2)
        return formatPrice(yearlyMicros / 12_000_000, PremiumManager.getInstance().getCurrencyCode(productId, 2))
    }

    /**
     * Only stored for getTriggerSource; continueWithSelectedPlan takes its own triggerFrom
     * argument instead of reading it.
     */
    private var triggerSource = ""

    /** The trigger that opened the paywall, as its "triggerFrom" extra named it. */
    fun getTriggerSource(): String = triggerSource

    fun setTriggerSource(trigger: String) {
        triggerSource = trigger
    }

    /** Where a paywall hears of its purchases: the listener it subscribes gets billing's answers. */
    val purchaseEvents = PurchaseEvents()

    /**
     * Holds no state; subscribe passes the listener straight to PremiumManager's
     * setBillingListener.
     */
    class PurchaseEvents {
        fun subscribe(listener: BillingListener) {
            PremiumManager.getInstance().setBillingListener(listener)
        }
    }
}
