/*
 * Keeps the latest paywall and placement lists that the Caltalia SDK reports through its listener
 * callbacks. Each full-load callback replaces the stored list as a whole, and the remaining
 * callbacks do nothing.
 */
package com.telladex.aigenerator.data.repository.subs_caltalia

import com.android.billingclient.api.ProductDetails
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaListener
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.domain.CaltaliaUser

class CustomCaltaLiaListener : CaltaliaListener {
    /**
     * Stays empty until the SDK reports paywalls, and SubscriptionImpl reads an empty list as not
     * yet loaded.
     */
    var paywalls: List<CaltaliaPaywall> = listOf()
    var placements: List<CaltaliaPlacement> = listOf()

    init {
        Caltalia.setListener(this)
    }

    override fun placementsDidFullyLoad(placements: List<CaltaliaPlacement>) {
        this.placements = placements
    }

    override fun paywallsDidFullyLoad(paywalls: List<CaltaliaPaywall>) {
        this.paywalls = paywalls
    }

    override fun caltaliaDidChangeUserID(userId: String) {}

    override fun caltaliaFetchProductDetails(details: List<ProductDetails>) {}

    override fun userDidLoad(user: CaltaliaUser) {}
}
