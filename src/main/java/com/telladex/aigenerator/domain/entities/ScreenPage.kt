/*
 * Serializable enum naming the two screen pages, AI_ART and AI_STYLE.
 */
package com.telladex.aigenerator.domain.entities

import kotlinx.serialization.Serializable

@Serializable
enum class ScreenPage {
    AI_ART,
    AI_STYLE
}
