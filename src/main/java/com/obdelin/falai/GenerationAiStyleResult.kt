package com.obdelin.falai

sealed interface GenerationAiStyleResult {
    data class GenerationAiStyleSuccess(val imagesUrl: ImageItemAiStyle) : GenerationAiStyleResult
    data class GenerationAiStyleError(val error: String) : GenerationAiStyleResult
}
