/*
 * Models a generation outcome as either the returned image items or an error message.
 */
package com.obdelin.falai

sealed interface GenerationAiArtResult {
    data class GenerationAiArtSuccess(val imagesUrl: List<ImageItemAiArt>) : GenerationAiArtResult
    data class GenerationAiArtError(val error: String) : GenerationAiArtResult
}
