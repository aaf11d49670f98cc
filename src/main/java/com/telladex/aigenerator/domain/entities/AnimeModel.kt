/*
 * Holds one named set of image-generation settings, from positive and negative prompts to sampler
 * and strength, serializable through kotlinx.serialization.
 */
package com.telladex.aigenerator.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class AnimeModel(
    val name: String,
    val positivePrompt: String,
    val negativePrompt: String,
    val guidance: Int,
    val steps: Int,
    val sampler: String,
    val upscale: Int,
    val model: String,
    val strength: Float
)
