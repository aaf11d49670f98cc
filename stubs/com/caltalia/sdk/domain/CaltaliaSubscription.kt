// Stand-in for the Caltalia SDK's subscription model (SubscriptionImpl reads isActive).
package com.caltalia.sdk.domain

data class CaltaliaSubscription(
    val isActive: Boolean,
)
