/*
 * Represents one AI generation outcome as either produced images or an error message, both keeping
 * the prompt and model name.
 */
package com.telladex.aigenerator.domain.entities

import kotlinx.serialization.Serializable

@Serializable
sealed class AiResult {
    /**
     * Both subclasses override these, so callers can read them without checking which outcome
     * occurred.
     */
    abstract val prompt: String
    abstract val aiModelName: String

    @Serializable
    data class Success(
        override val prompt: String,
        override val aiModelName: String,
        val images: List<ImageData>
    ) : AiResult()

    @Serializable
    data class Error(
        override val prompt: String,
        override val aiModelName: String,
        val message: String
    ) : AiResult()
}
