/*
 * Turns billing products into paywall display data: a fixed benefit list, a period class for each
 * product, and pairs of price buttons. Each productsToButtons variant takes as "yearly" the
 * product with the lowest annualized price (payments per year times the first pricing-phase
 * micros) and as "other" a different product. It then rescales the yearly price to the other
 * product's billing period to get a per-period equivalent and a discount percent. When product
 * details are absent, placeholder or fixed fallback buttons are returned. Helpers map ISO 8601
 * period strings to payments per year and to localized labels, taken from App.instance or from a
 * passed Context.
 */
package com.telladex.aigenerator.presentation.screen_subs.other

import android.content.Context
import android.util.Log
import com.caltalia.sdk.domain.CaltaliaProduct
import com.caltalia.sdk.managers.priceCurrencyCode
import com.caltalia.sdk.managers.subscriptionPeriod
import com.telladex.aigenerator.App
import com.telladex.aigenerator.R
import com.telladex.aigenerator.presentation.screen_subs.benefit_adapter.BenefitAdapter
import java.time.Period
import java.util.Currency
import kotlin.math.roundToInt

object PaywallUtils {
    /**
     * Returned by period(). Unknown covers missing details and any parsed period that fits none of
     * the year, month or 7–14 day ranges.
     */
    enum class SubPeriod {
        Year,
        Month,
        Week,
        Unknown
    }

    /**
     * Builds a new list on each call: five benefits sharing one icon, shown in this order.
     */
    fun getBenefitItems(): List<BenefitAdapter.Benefit> {
        return listOf(
            BenefitAdapter.Benefit.Simple(R.drawable.ic_paywall_benefit, R.string.no_ads_benefit_title),
            BenefitAdapter.Benefit.Simple(R.drawable.ic_paywall_benefit, R.string.styles_benefit_title),
            BenefitAdapter.Benefit.Simple(R.drawable.ic_paywall_benefit, R.string.premium_custom_benefit_title),
            BenefitAdapter.Benefit.Simple(R.drawable.ic_paywall_benefit, R.string.max_speed_benefit_title),
            BenefitAdapter.Benefit.Simple(R.drawable.ic_paywall_benefit, R.string.no_restr_benefit_title),
        )
    }

    /**
     * Matches the exact string "P1Y", so an equivalent such as "P12M" gives false. A product with
     * null productDetails throws a NullPointerException here.
     */
    fun CaltaliaProduct.isYearly(): Boolean {
        return this.productDetails!!.subscriptionPeriod() == "P1Y"
    }

    // getting period of provided product
    fun period(caltaliaProduct: CaltaliaProduct) : SubPeriod {
        // A null productDetails or a null period returns Unknown before any parsing.
        val period = caltaliaProduct.productDetails?.subscriptionPeriod() ?: return SubPeriod.Unknown
        // Period.parse throws DateTimeParseException on text that is not an ISO 8601 period. "P1W"
        // parses to 7 days, because weeks are stored as days.
        val duration = Period.parse(period)
        return when {
            // Years are checked before months, so "P1Y6M" counts as Year.
            duration.years > 0  -> SubPeriod.Year
            duration.months > 0 -> SubPeriod.Month
            // Both "P1W" (7 days) and "P2W" (14 days) map to Week. "P3D" falls through to Unknown.
            duration.days in 7..14 -> SubPeriod.Week
            else -> SubPeriod.Unknown
        }
    }

    // maps an ISO 8601 period to "yearly", "monthly", "weekly" or "unknown"
    fun isoDurationToString(isoDuration: String?): String {
        // Null or empty input returns "unknown" without calling Period.parse.
        val duration = isoDuration?.takeIf { it.isNotEmpty() } ?: return "unknown"
        val period = Period.parse(duration)
        return when {
            period.years > 0  -> "yearly"
            period.months > 0 -> "monthly"
            period.days in 7..14 -> "weekly"
            else -> "unknown"
        }
    }

    /**
     * Needs at least two products, because both branches read products[1] or products.first().
     * Buttons come back with the yearly one first, whatever the input order.
     */
    fun productsToButtonsForPaywall5(
        products: List<CaltaliaProduct>,
        context: Context
    ): List<Billing4ButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        when {
            // Only the first product's details are checked. The fallback then assumes products[1]
            // is the yearly plan and products[0] the weekly one.
            products.first().productDetails == null -> {
                // product details not loaded: hardcoded fallback prices
                return listOf(
                    Billing4ButtonUi(
                        product = products[1],
                        title = context.getString(R.string.yearly),
                        text = "year",
                        price = "USD 99.99",
                        alternativePrice = "USD 8.33/week",
                        discount = 80,
                        priceBeforeDiscount = "199.99/week"
                    ),
                    Billing4ButtonUi(
                        product = products[0],
                        title = context.getString(R.string.weekly),
                        text = "week",
                        price = "USD 9.49",
                        alternativePrice = "USD 9.49/week",
                        discount = null
                    )
                )
            }
            else -> {
                // Annualized example: a weekly 9.49 plan gives 52 × 9,490,000 = 493,480,000
                // micros, and a yearly 99.99 plan gives 99,990,000 micros, so the yearly plan is
                // picked.
                val yearlyProduct = products.minBy { it.yearlyPriceMicros() }
                // Picks the priciest remaining product by annualized cost. If every product equals
                // yearlyProduct, maxBy gets an empty list and throws NoSuchElementException.
                val otherProduct = products.filterNot { it == yearlyProduct }.maxBy { it.yearlyPriceMicros() }

                // The currency of the first product is applied to every price shown.
                // Currency.getInstance throws IllegalArgumentException for an unknown code, and
                // the symbol depends on the default locale.
                val currencySymbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
                val otherPriceMicros = otherProduct.priceMicros()
                val otherPrice = otherPriceMicros.toDouble() / 1_000_000
                val otherPriceFormatted = "$currencySymbol ${round2symbols(otherPrice)}"
                val yearlyPrice = yearlyProduct.priceMicros().toDouble() / 1_000_000
                val yearlyPriceFormatted = "$currencySymbol ${round2symbols(yearlyPrice)}"

                // yearly price converted to the other product's billing period
                val alternativePriceMicros = yearlyProduct.newPriceMicros(period = otherProduct.productDetails!!.subscriptionPeriod()!!)
                // Example: 99,990,000 × (1/52) = 1,922,884.6, truncated to 1,922,884 micros, which
                // prints as 1.92.
                val alternativePrice = alternativePriceMicros.toDouble() / 1_000_000
                val alternativePriceFormatted = "$currencySymbol ${round2symbols(alternativePrice)}/${otherProduct.periodText()}"
                // The other product's price per its own period. It is used both as the other
                // button's alternative price and as the yearly button's pre-discount price.
                val yearlyOtherPullFormatted = "$otherPriceFormatted /${otherProduct.periodText()}"
                // Example: (9,490,000 − 1,922,884) × 100 / 9,490,000 = 79 after integer division.
                // Adding 1 gives 80. The result is then clamped into 1..99.
                val discountDegreePercent = (percentOf(otherPriceMicros - alternativePriceMicros, otherPriceMicros) + 1)
                    .let { if (it <= 0) 1 else if (it >= 100) 99 else it }
                val otherButton = Billing4ButtonUi(
                    product = otherProduct,
                    title = otherProduct.periodTitle(),
                    text = otherProduct.periodText(),
                    price = otherPriceFormatted,
                    alternativePrice = yearlyOtherPullFormatted,
                    discount = null,
                )
                // Yearly button first, then the other button.
                return listOf(
                    Billing4ButtonUi(
                        product = yearlyProduct,
                        title = yearlyProduct.periodTitle(),
                        text = yearlyProduct.periodText(),
                        price = yearlyPriceFormatted,
                        alternativePrice = alternativePriceFormatted,
                        discount = discountDegreePercent,
                        priceBeforeDiscount = yearlyOtherPullFormatted
                    ),
                    otherButton
                )
            }
        }

    }

    /**
     * Same product selection and price math as productsToButtonsForPaywall5. Titles come from
     * periodText5Paywall, the alternative price gets a periodText4Paywall suffix, and the button
     * order follows the input list.
     */
    fun productsToButtonsForPaywall4(
        products: List<CaltaliaProduct>,
        context: Context
    ): List<BillingButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        when {
            // The fallback finds products by name substring through weekProduct and yearProduct,
            // not by index.
            products.first().productDetails == null -> {
                // product details not loaded: hardcoded fallback prices
                return listOf(
                    BillingButtonUi(
                        product = weekProduct(products),
                        title = context.getString(R.string.weekly),
                        desc = "USD 9.49",
                        alternativePrice = null,
                        discount = null
                    ),
                    BillingButtonUi(
                        product = yearProduct(products),
                        title = context.getString(R.string.yearly),
                        desc = "USD 99.99",
                        alternativePrice = "USD 8.33/week",
                        discount = 80
                    )
                )
            }
            else -> {
                val yearlyProduct = products.minBy { it.yearlyPriceMicros() }
                val otherProduct = products.filterNot { it == yearlyProduct }.maxBy { it.yearlyPriceMicros() }

                val currencySymbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
                val otherPriceMicros = otherProduct.priceMicros()
                val otherPrice = otherPriceMicros.toDouble() / 1_000_000
                val otherPriceRounded = round2symbols(otherPrice)
                val otherPriceFormatted = "$currencySymbol $otherPriceRounded"
                val yearlyPriceMicros = yearlyProduct.priceMicros()
                val yearlyPrice = yearlyPriceMicros.toDouble() / 1_000_000
                val yearlyPriceFormatted = round2symbols(yearlyPrice).let { "$currencySymbol $it" }

                // yearly price converted to the other product's billing period
                val alternativePriceMicros = yearlyProduct.newPriceMicros(period = otherProduct.productDetails!!.subscriptionPeriod()!!)
                val alternativePrice = alternativePriceMicros.toDouble() / 1_000_000
                // The suffix is a localized slash-period string. It is empty for periods other
                // than "P1Y", "P1M" or "P1W".
                val alternativePriceFormatted = "$currencySymbol ${round2symbols(alternativePrice)}${otherProduct.periodText4Paywall(context)}"
                val discountDegreePercent = (percentOf(otherPriceMicros - alternativePriceMicros, otherPriceMicros) + 1).let { if (it <= 0) 1 else if (it >= 100) 99 else it }

                Log.d("tag_products", "alternativePriceMicros: $alternativePriceMicros")
                Log.d("tag_products", "alternativePrice: $alternativePriceFormatted")

                val otherButton = BillingButtonUi(
                    product = otherProduct,
                    title = otherProduct.periodText5Paywall(context),
                    desc = otherPriceFormatted,
                    alternativePrice = null,
                    discount = null
                )
                // priceBeforeDiscount multiplies the other product's rounded price by 12 whatever
                // its period, drops the fraction and adds 0.99. Example: 9.49 × 12 = 113.88, which
                // becomes 113 + 0.99 = 113.99.
                val yearlyButton = BillingButtonUi(
                    product = yearlyProduct,
                    title = yearlyProduct.periodText5Paywall(context),
                    desc = yearlyPriceFormatted,
                    alternativePrice = alternativePriceFormatted,
                    discount = discountDegreePercent,
                    priceBeforeDiscount = (otherPriceRounded * 12).toInt() + 0.99
                )
                // Keeps the product that is first in the incoming list first on screen.
                return if (products.first() == otherButton.product) {
                    listOf(otherButton, yearlyButton)
                } else {
                    listOf(yearlyButton, otherButton)
                }
            }
        }

    }

    /**
     * Matching is case-sensitive. The call throws NoSuchElementException when no name contains the
     * text, and NullPointerException when a checked name is null.
     */
    private fun yearProduct(products: List<CaltaliaProduct>) =
            products.first { it.name!!.contains("year") }

    private fun monthProduct(products: List<CaltaliaProduct>) =
            products.first { it.name!!.contains("month") }

    private fun weekProduct(products: List<CaltaliaProduct>) =
            products.first { it.name!!.contains("week") }

    /**
     * Placeholder buttons show "Unknown" text and reuse products[0] and products[1]. Only the
     * second has a discount (10), and this also needs two products.
     */
    fun productsToButtons(products: List<CaltaliaProduct>): List<BillingButtonUi> =
        when {
            !products.areFullyLoaded() -> {
                listOf(
                    BillingButtonUi(products[0], "Unknown", "Unknown", "", null),
                    BillingButtonUi(products[1], "Unknown", "Unknown", "", 10)
                )
            }
            else -> {
                val yearlyProduct = products.minBy { it.yearlyPriceMicros() }
                // Unlike the Paywall5 and Paywall4 variants, takes the first product in input
                // order that is not the yearly one. With three or more products, the cheapest
                // other plan may be chosen.
                val otherProduct = products.first { it != yearlyProduct }

                val currencySymbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
                val otherPriceMicros = otherProduct.priceMicros()
                // yearly price converted to the other product's billing period
                val alternativePriceMicros = yearlyProduct.newPriceMicros(period = otherProduct.productDetails!!.subscriptionPeriod()!!)
                val alternativePrice = alternativePriceMicros.toDouble() / 1_000_000
                val alternativePriceFormatted = "$currencySymbol ${round2symbols(alternativePrice)}"
                // Example: a raw 79% becomes ((79 + 2) / 5) × 5 = 80.
                val discountDegreePercent = percentOf(otherPriceMicros - alternativePriceMicros, otherPriceMicros).let { it.roundToFive() }

                Log.d("tag_products", "alternativePriceMicros: $alternativePriceMicros")
                Log.d("tag_products", "alternativePrice: $alternativePriceFormatted")

                val otherOfferDetails = otherProduct.productDetails!!.subscriptionOfferDetails!!
                // Uses the store's own formatted price from the first offer's first phase, not the
                // currency symbol plus a rounded number. first() throws if either list is empty.
                val priceFormattedOther = otherOfferDetails.first().pricingPhases.pricingPhaseList.first().formattedPrice

                // year product
                val yearlyOfferDetails = yearlyProduct.productDetails!!.subscriptionOfferDetails!!
                val priceFormattedYearly = yearlyOfferDetails.first().pricingPhases.pricingPhaseList.first().formattedPrice

                val otherButton = BillingButtonUi(
                    product = otherProduct,
                    title = otherProduct.periodTitle(),
                    desc = priceFormattedOther + "/" + otherProduct.periodText(),
                    alternativePrice = null,
                    discount = null
                )
                // The alternative price is wrapped in parentheses, for example "($ 1.92/week)".
                val yearlyButton = BillingButtonUi(
                    product = yearlyProduct,
                    title = yearlyProduct.periodTitle(),
                    desc = priceFormattedYearly + "/" + yearlyProduct.periodText(),
                    alternativePrice = "($alternativePriceFormatted/${otherProduct.periodText()})",
                    discount = discountDegreePercent
                )
                // keep the product that comes first in the incoming list first
                if (products.first() == otherButton.product) {
                    listOf(otherButton, yearlyButton)
                } else {
                    listOf(yearlyButton, otherButton)
                }
            }
        }

    /**
     * Maps only exact "P1Y", "P1M" and "P1W". Other periods, such as "P3M", show the unknown
     * string. Reads resources through App.instance, so the application instance must already be
     * set.
     */
    private fun CaltaliaProduct.periodTitle(): String =
        App.instance.getString(
            this.productDetails!!.subscriptionPeriod()!!.let {
                when (it) {
                    "P1Y" -> R.string.yearly
                    "P1M" -> R.string.monthly
                    "P1W" -> R.string.weekly
                    else -> R.string.unknown
                }
            }
        ).uppercaseFirstChar()

    /**
     * Example: a monthly 4.99 plan gives 12 × 4,990,000 = 59,880,000 micros. Periods missing from
     * the table count once per year.
     */
    fun CaltaliaProduct.yearlyPriceMicros(): Long =
        this.payTimesInYear() * this.priceMicros()

    /**
     * An empty list returns true.
     */
    fun List<CaltaliaProduct>.areFullyLoaded(): Boolean {
        this.forEach {
            // Returns false at the first product whose details or period is null.
            it.productDetails?.subscriptionPeriod() ?: return false
        }
        return true
    }

    fun CaltaliaProduct.priceMicros(): Long {
        // Gives 0 when offers or pricing phases are missing. A 0 price makes that product's
        // annualized price 0, so minBy picks it as the yearly plan. productDetails itself must be
        // non-null.
        return this.productDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros ?: 0L
    }

    private fun CaltaliaProduct.newPriceMicros(period: String): Long {
        // Ratio of this product's payments per year to the target's. Example: a yearly plan
        // rescaled to "P1M" gets 1/12. The result is truncated toward zero.
        val proportion = this.payTimesInYear().toDouble() / period.periodToPayTimesInYear()
        val priceMicros = this.priceMicros()
        return (priceMicros * proportion).toLong()
    }

    fun CaltaliaProduct.payTimesInYear(): Int {
        val period = this.productDetails!!.subscriptionPeriod()!!
        return period.periodToPayTimesInYear()
    }

    /**
     * Only these exact strings are recognized. Anything else, such as "P6M" or "P2W", counts as
     * one payment per year, the same as yearly.
     */
    private fun String.periodToPayTimesInYear(): Int =
        when (this) {
            "P1W" -> 52 // weekly
            "P1M" -> 12
            "P3M" -> 4
            "P1Y" -> 1
            else -> 1
        }

    /**
     * Integer division truncates toward zero. A zero part returns 0 without dividing. A zero value
     * with a nonzero part throws ArithmeticException. When the yearly plan costs more per period,
     * part is negative, so the result is negative.
     */
    private fun percentOf(part: Long, value: Long): Int =
            if (part == 0L) {
                0
            } else {
                ((part * 100) / value).toInt()
            }

    /**
     * Rounds to the nearest multiple of five: 77 becomes 75 and 78 becomes 80. A result of 0 is
     * raised to 5 and 100 is lowered to 95.
     */
    private fun Int.roundToFive(): Int =
            (((this + 2) / 5) * 5)
                    .let {
                        when (it) {
                            0 -> 5
                            100 -> 95
                            else -> it
                        }
                    }

    fun String.uppercaseFirstChar(): String =
            when {
                // Kotlin's uppercase() is locale-invariant. An empty string is returned unchanged.
                this.isNotEmpty() -> this[0].toString().uppercase() + this.substring(1)
                else -> this
            }

    /**
     * Lowercased singular unit word, such as "week", used after a slash in price texts.
     * productDetails and its period must be non-null.
     */
    private fun CaltaliaProduct.periodText(): String =
            App.instance.getString(
                this.productDetails!!.subscriptionPeriod()!!.let {
                    when (it) {
                        "P1Y" -> R.string.year
                        "P1M" -> R.string.month
                        "P1W" -> R.string.week
                        else -> R.string.unknown
                    }
                }
            ).lowercase()

    /**
     * Null-safe: missing details or an unmatched period give an empty suffix.
     */
    fun  CaltaliaProduct.periodText4Paywall(context: Context): String =
        when (this.productDetails?.subscriptionPeriod()) {
            "P1Y" -> context.getString(R.string.slash_one_year)
            "P1M" -> context.getString(R.string.slash_one_month)
            "P1W" -> context.getString(R.string.slash_one_week)
            else -> ""
        }

    /**
     * Throws NullPointerException on missing details or period. An unmatched period gives an empty
     * title.
     */
    private fun  CaltaliaProduct.periodText5Paywall(context: Context): String =
        when (this.productDetails!!.subscriptionPeriod()!!) {
            "P1Y" -> context.getString(R.string.yearly)
            "P1M" -> context.getString(R.string.monthly)
            "P1W" -> context.getString(R.string.weekly)
            else -> ""
        }

    /**
     * Rounds half up to two decimals: 1.922884 becomes 192.2884, which rounds to 192 and gives
     * 1.92. Because the result is a Double, string templates drop trailing zeros, so 9.50 prints
     * as 9.5.
     */
    private fun round2symbols(amount: Double): Double =
        (amount * 100).roundToInt() / 100.0
}
