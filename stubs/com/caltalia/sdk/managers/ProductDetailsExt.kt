// Stand-in for the Caltalia SDK's ProductDetails extensions: the recurring phase of the first offer.
package com.caltalia.sdk.managers

import com.android.billingclient.api.ProductDetails

private fun ProductDetails.recurringPhase() =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()

fun ProductDetails.subscriptionPeriod(): String? = recurringPhase()?.billingPeriod

fun ProductDetails.priceCurrencyCode(): String = recurringPhase()?.priceCurrencyCode.orEmpty()
