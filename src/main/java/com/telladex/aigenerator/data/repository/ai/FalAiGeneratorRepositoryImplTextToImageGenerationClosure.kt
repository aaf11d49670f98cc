/*
 * Holds a text-to-image request body and key, and when invoked passes both to
 * FalAiGeneratorManager.generateTextToImg, returning its GenerationAiArtResult.
 */
package com.telladex.aigenerator.data.repository.ai

import com.obdelin.falai.FalAiGeneratorManager
import com.obdelin.falai.GenerationAiArtResult
import com.obdelin.falai.dto.TextToImgRequestBody
import kotlinx.coroutines.CoroutineScope

internal class FalAiGeneratorRepositoryImplTextToImageGenerationClosure(
    private val requestBody: TextToImgRequestBody,
    private val key: String,
) : suspend (CoroutineScope) -> GenerationAiArtResult {
    /**
     * The scope parameter is unused and exists only to match the function type.
     */
    override suspend fun invoke(scope: CoroutineScope): GenerationAiArtResult =
        FalAiGeneratorManager.generateTextToImg(requestBody, key)
}
