// Stand-in for the Caltalia SDK's purchase result (what SubscriptionImpl's purchase callback reads).
package com.caltalia.sdk.domain

import com.android.billingclient.api.Purchase

data class CaltaliaPurchaseResult(
    val subscription: CaltaliaSubscription?,
    val purchase: Purchase?,
    val error: String?,
)
