// Stand-in for the Caltalia SDK's product DTO; productDetails is Play Billing's ProductDetails JSON.
package com.caltalia.sdk.client.dto

class CaltaliaProductDto(
    val id: String,
    val productId: String,
    val name: String?,
    val store: String,
    val basePlanId: String?,
    val productDetails: String?,
)
