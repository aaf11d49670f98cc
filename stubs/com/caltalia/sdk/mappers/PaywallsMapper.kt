// Stand-in for the Caltalia SDK's paywall mapper: paywall DTO from the placements file to CaltaliaPaywall.
package com.caltalia.sdk.mappers

import com.caltalia.sdk.client.dto.CaltaliaPaywallDto
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaProduct
import com.caltalia.sdk.parser.Parser

class PaywallsMapper(private val parser: Parser) {

    fun map(dto: CaltaliaPaywallDto) = CaltaliaPaywall(
        identifier = dto.identifier,
        name = dto.name,
        id = dto.id,
        isDefault = dto.isDefault,
        json = null,
        products = dto.products.map {
            CaltaliaProduct(
                id = it.id,
                productId = it.productId,
                name = it.name,
                store = it.store,
                basePlanId = it.basePlanId,
                productDetails = it.productDetails?.let { json -> parser.productDetails(json) },
                paywallId = dto.id,
                paywallIdentifier = dto.identifier,
                placementId = null,
                placementIdentifier = null,
            )
        },
        experimentName = dto.experimentName,
        variationName = null,
        description = null,
        placementId = null,
        placementIdentifier = null,
    )
}
