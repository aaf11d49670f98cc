/*
 * Sends Firebase Analytics events from a singleton: a plain item event and a set of subscription
 * events built from a purchased product. For a subscription, the price, the billing period and a
 * number read from the end of the product id become several values, each logged under its own
 * event, and the last event's name comes from the subscription period.
 */
package com.telladex.aigenerator.presentation.screen_subs.other

import android.os.Bundle

import com.caltalia.sdk.domain.CaltaliaProduct
import com.caltalia.sdk.managers.priceCurrencyCode
import com.caltalia.sdk.managers.subscriptionPeriod
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telladex.aigenerator.utils.ext.takeIntFromEnd
import kotlin.math.floor

object FirebaseLog {

    /**
     * Logs the given event name with a fixed "item" parameter of 1.
     */
    fun itemEvents(eventName: String) {
        val bundle = Bundle()

        bundle.putInt("item", 1)

        Firebase.analytics.logEvent(eventName, bundle)
    }

    fun logRevenue(customTag: String) {
    }

    fun logRevenueWithMediation(customTag: String) {
    }

    fun subscription(product: CaltaliaProduct) {
        // Without product details no event is logged at all.
        val productDetails = product.productDetails ?: return

        val period = PaywallUtils.period(product)

        var periodValue = 0.0
        // Maps the period to a fixed value; any other period leaves periodValue at 0.0.
        when (period) {
            PaywallUtils.SubPeriod.Month -> {
                periodValue = 13.6
            }

            PaywallUtils.SubPeriod.Week -> {
                periodValue = 6.8
            }

            PaywallUtils.SubPeriod.Year -> {
                periodValue = 68.0
            }
            else -> {}
        }

        // Converts the price from micros to currency units, e.g. 4990000 becomes 4.99.
        val value = with(PaywallUtils) { product.priceMicros() } / 1000000.0
        // If the id's ending does not parse as an integer, count is 0; an ending of 10 gives
        // floor(8.5) = 8.0.
        val count = product.productId.takeIntFromEnd().toIntOrNull() ?: 0
        val floorAmount = floor(count * 0.85)
        // Falls back to the period-based value when the product id carries no amount
        val amount = if (count > 0) floorAmount else periodValue

        val test1 = Bundle()
        test1.putDouble(FirebaseAnalytics.Param.VALUE, periodValue)
        Firebase.analytics.logEvent("test_sub8", test1)

        val test2 = Bundle()
        test2.putDouble(FirebaseAnalytics.Param.VALUE, periodValue)
        test2.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        Firebase.analytics.logEvent("test_sub8_2", test2)

        val test3 = Bundle()
        test3.putDouble(FirebaseAnalytics.Param.VALUE, value * 0.8)
        test3.putString(FirebaseAnalytics.Param.CURRENCY, productDetails.priceCurrencyCode())
        Firebase.analytics.logEvent("test_sub8_3", test3)

        val test4 = Bundle()
        test4.putDouble(FirebaseAnalytics.Param.VALUE, floorAmount)
        test4.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        Firebase.analytics.logEvent("test_sub8_4", test4)

        val test5 = Bundle()
        test5.putDouble(FirebaseAnalytics.Param.VALUE, amount)
        test5.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        Firebase.analytics.logEvent("test_sub8_5", test5)

        // The event name is built from the product's subscription period with "2" appended, and
        // the event carries the floored amount in USD.
        val periodString = PaywallUtils.isoDurationToString(productDetails.subscriptionPeriod())
        val eventName = "sub_success_$periodString"

        val eventName2 = "${eventName}2"
        val bundle = Bundle()
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, floorAmount)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        Firebase.analytics.logEvent(eventName2, bundle)
    }
}
