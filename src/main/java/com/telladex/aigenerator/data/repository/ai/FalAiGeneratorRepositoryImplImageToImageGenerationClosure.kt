/*
 * Holds an image-to-image request body and key, and when invoked passes both to
 * FalAiGeneratorManager.generateAiStyle, returning its GenerationAiStyleResult.
 */
package com.telladex.aigenerator.data.repository.ai

import com.obdelin.falai.FalAiGeneratorManager
import com.obdelin.falai.GenerationAiStyleResult
import com.obdelin.falai.dto.AiStyleRequestBody
import kotlinx.coroutines.CoroutineScope

internal class FalAiGeneratorRepositoryImplImageToImageGenerationClosure(
    private val requestBody: AiStyleRequestBody,
    private val key: String,
) : suspend (CoroutineScope) -> GenerationAiStyleResult {
    /**
     * The scope argument is unused, so the request runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): GenerationAiStyleResult =
        FalAiGeneratorManager.generateAiStyle(requestBody, key)
}
