// Stand-in for the Caltalia SDK's paywall model (11-argument constructor as SubscriptionTestImpl calls it).
package com.caltalia.sdk.domain

data class CaltaliaPaywall(
    val identifier: String,
    val name: String,
    val id: String,
    val isDefault: Boolean,
    val json: String?,
    val products: List<CaltaliaProduct>?,
    val experimentName: String?,
    val variationName: String?,
    val description: String?,
    val placementId: String?,
    val placementIdentifier: String?,
)
