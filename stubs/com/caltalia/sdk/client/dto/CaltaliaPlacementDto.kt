// Stand-in for the Caltalia SDK's placement DTO (read from the local placements file).
package com.caltalia.sdk.client.dto

class CaltaliaPlacementDto(
    val id: String,
    val identifier: String,
    val paywalls: List<CaltaliaPaywallDto>,
)
