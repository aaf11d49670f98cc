/*
 * Declares two image-generation calls with one shared shape: a request, a mutable flow the
 * implementation can write loading messages into, a suspend Boolean callback, and a Result
 * wrapping a list of loaded images.
 */
package com.telladex.aigenerator.domain.repositories

import com.telladex.aigenerator.domain.entities.AiLoadingMessage
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.LoadImagesResult
import kotlinx.coroutines.flow.MutableStateFlow

interface AiRepository {

    /**
     * Unlike textToImage, this call also takes the source image as a Base64 string.
     */
    suspend fun imageToImage(
        request: AiRequest.ImageToImage,
        messages: MutableStateFlow<AiLoadingMessage>,
        continueRequest: suspend () -> Boolean,
        base64Image: String,
    ): Result<List<LoadImagesResult>>

    suspend fun textToImage(
        request: AiRequest.TextToImage,
        messages: MutableStateFlow<AiLoadingMessage>,
        continueRequest: suspend () -> Boolean,
    ): Result<List<LoadImagesResult>>

}
