/*
 * Pairs an image file path with its nullable request; both flags default to false when omitted.
 */
package com.telladex.aigenerator.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class ImageData(
    val filePath: String,
    val request: AiRequest?,
    val isNsfw: Boolean = false,
    val isProPlaceholder: Boolean = false
)
