/*
 * Runs one generation request and turns its outcome into an AiResult. Text prompts go straight to
 * the AI repository; for an image prompt the photo is first read scaled to at most MAX_PHOTO_SIZE
 * on each side and sent inline as a base64 JPEG data URI. Each returned bitmap is written to the
 * cache and wrapped in an ImageData, and those not flagged NSFW are also saved to the gallery.
 * Cancellation propagates, while any other exception becomes an AiResult.Error with the prompt and
 * model name.
 */
package com.telladex.aigenerator.domain.use_cases

import android.util.Base64
import com.telladex.aigenerator.domain.entities.AiLoadingMessage
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.AiResult
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.repositories.AiRepository
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

class DoRequestUseCase(
    private val aiRepository: AiRepository,
    private val fileUtils: FileUtilsRepository,
    private val gallery: GalleryRepository,
    private val subsRepository: SubscriptionRepository,
) {

    suspend fun execute(
        request: AiRequest,
        messages: MutableStateFlow<AiLoadingMessage>,
        continueRequest: suspend () -> Boolean,
    ): AiResult = try {
        val result = when (request) {
            is AiRequest.TextToImage -> aiRepository.textToImage(request, messages, continueRequest)
            is AiRequest.ImageToImage -> {
                val bytes = fileUtils.imageToByteArray(request.filePath, MAX_PHOTO_SIZE, MAX_PHOTO_SIZE)
                val base64Image = "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
                aiRepository.imageToImage(request, messages, continueRequest, base64Image)
            }
        }
        // A failed Result rethrows its exception here, so it reaches the catch below and becomes
        // an Error.
        val loaded = result.getOrThrow()
        // An empty success is treated as a failure, giving an Error instead of a Success with no
        // images.
        if (loaded.isEmpty()) throw IllegalStateException("No image could be loaded")

        // Every image goes to the result; the gallery keeps no NSFW flag, so NSFW ones stay out of it
        val images = loaded.map { item ->
            val file = fileUtils.saveToCache(item.bitmap)
            ImageData(filePath = file.absolutePath, request = request, isNsfw = item.isNsfw)
                .also { if (!it.isNsfw) gallery.save(it) }
        }
        AiResult.Success(prompt = request.userPrompt, aiModelName = request.aiModelName, images = images)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Falls back to toString for exceptions without a message.
        AiResult.Error(prompt = request.userPrompt, aiModelName = request.aiModelName, message = e.message ?: e.toString())
    }

    private companion object {
        private const val MAX_PHOTO_SIZE = 1024
    }
}
