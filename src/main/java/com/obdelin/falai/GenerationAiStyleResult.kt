/*
 * Result of a style generation: either one image or an error message.
 */
package com.obdelin.falai

sealed interface GenerationAiStyleResult {
    data class GenerationAiStyleSuccess(val image: ImageItemAiStyle) : GenerationAiStyleResult
    data class GenerationAiStyleError(val error: String) : GenerationAiStyleResult
}
