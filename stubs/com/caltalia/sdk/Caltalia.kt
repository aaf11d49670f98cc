// Stand-in for the Caltalia subscription SDK's entry object: unpaid, paywalls from the local placements file.
package com.caltalia.sdk

import android.app.Activity
import android.content.Context
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.domain.CaltaliaProduct
import com.caltalia.sdk.domain.CaltaliaPurchaseResult
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.caltalia.sdk.mappers.PlacementsMapper
import com.caltalia.sdk.parser.Parser
import com.android.billingclient.api.Purchase
import java.util.UUID

object Caltalia {
    private const val PLACEMENTS_FILE = "caltalia_placements.json"

    private var listener: CaltaliaListener? = null
    private var paywalls: List<CaltaliaPaywall> = listOf()
    private val userId = UUID.randomUUID().toString()

    // null: unpaid. Only setActiveSubscriptionForTest changes it.
    private var subscription: CaltaliaSubscription? = null

    fun enableDebugLogs() {}

    fun start(context: Context, apiKey: String) {
        val json = context.assets.open(PLACEMENTS_FILE).bufferedReader().use { it.readText() }
        val parser = Parser()
        val placements: List<CaltaliaPlacement> = PlacementsMapper(parser).map(parser.placements(json))
        paywalls = placements.mapNotNull { it.paywall }
        listener?.placementsDidFullyLoad(placements)
        listener?.paywallsDidFullyLoad(paywalls)
    }

    fun collectDeviceIdentifiers() {}

    fun setListener(listener: CaltaliaListener) {
        this.listener = listener
    }

    fun userId(): String = userId

    fun addAttribution(provider: CaltaliaAttributionProvider, data: Map<String, Any>?, identifier: String?) {}

    fun paywalls(): List<CaltaliaPaywall> = paywalls

    fun hasActiveSubscription(): Boolean = subscription?.isActive == true

    fun subscription(): CaltaliaSubscription? = subscription

    fun purchase(
        activity: Activity,
        product: CaltaliaProduct,
        offerToken: String?,
        callback: (CaltaliaPurchaseResult) -> Unit,
    ) {
        // No billing flow opens here. The callback runs at once, with the subscription a test set
        // or an error, instead of a purchase going through Play Billing.
        val active = subscription
        if (active != null) {
            callback(CaltaliaPurchaseResult(active, null, null))
        } else {
            callback(CaltaliaPurchaseResult(null, null, "Billing is not available: no purchase made"))
        }
    }

    fun restorePurchases(callback: (List<CaltaliaSubscription>?, List<Purchase>?, String?) -> Unit) {
        callback(listOfNotNull(subscription), null, null)
    }

    fun paywallShown(paywall: CaltaliaPaywall) {}

    fun paywallClosed(paywall: CaltaliaPaywall) {}

    // Test hook: only a test's own call may make the SDK report an active subscription; false makes it unpaid again.
    fun setActiveSubscriptionForTest(active: Boolean) {
        subscription = if (active) CaltaliaSubscription(isActive = true) else null
    }
}
