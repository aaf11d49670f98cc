// Stand-in for the Caltalia SDK's product model (10-argument constructor as SubscriptionTestImpl calls it).
package com.caltalia.sdk.domain

import com.android.billingclient.api.ProductDetails

data class CaltaliaProduct(
    val id: String,
    val productId: String,
    val name: String?,
    val store: String,
    val basePlanId: String?,
    val productDetails: ProductDetails?,
    val paywallId: String?,
    val paywallIdentifier: String?,
    val placementId: String?,
    val placementIdentifier: String?,
)
