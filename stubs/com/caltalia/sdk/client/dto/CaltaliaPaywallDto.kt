// Stand-in for the Caltalia SDK's paywall DTO (read from the local placements file).
package com.caltalia.sdk.client.dto

class CaltaliaPaywallDto(
    val id: String,
    val identifier: String,
    val name: String,
    val isDefault: Boolean,
    val experimentName: String?,
    val products: List<CaltaliaProductDto>,
)
