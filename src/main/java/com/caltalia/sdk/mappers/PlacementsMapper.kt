/*
 * Converts placement DTOs to domain placements in order, delegating paywall conversion to a
 * PaywallsMapper that shares the parser.
 */
package com.caltalia.sdk.mappers

import com.caltalia.sdk.client.dto.CaltaliaPlacementDto
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.parser.Parser

class PlacementsMapper(private val parser: Parser) {
    private val paywallsMapper = PaywallsMapper(parser)


    fun map(dto: List<CaltaliaPlacementDto>): List<CaltaliaPlacement> {
        return dto.map {
            map(it)
        }
    }

    fun map(placementDto: CaltaliaPlacementDto) = CaltaliaPlacement(
        identifier = placementDto.identifier,
        paywall = placementDto.paywalls.firstOrNull()?.let { paywallsMapper.map(it) },
        id = placementDto.id,
    )
}
