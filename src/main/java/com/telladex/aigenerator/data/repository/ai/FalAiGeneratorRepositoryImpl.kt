/*
 * Sends text-to-image and image-to-image generation requests built from FireConfig templates and
 * returns the finished pictures as loaded images. Each public method checks the api key, builds a
 * request, starts the call in an async block inside coroutineScope, and hands the Deferred to a
 * polling loop. The loop waits one second per step and emits loading messages. When its step limit
 * runs out, it asks continueRequest on the main dispatcher whether to keep waiting or to cancel.
 * Errors and timeouts are written to Firestore, successful durations go to Firebase Analytics, and
 * result URLs are fetched as bitmaps through Glide.
 */
package com.telladex.aigenerator.data.repository.ai

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.firestore.FirebaseFirestore
import com.telladex.aigenerator.domain.entities.AiLoadingMessage
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.LoadImagesResult
import com.telladex.aigenerator.domain.repositories.AiRepository
import com.telladex.aigenerator.presentation.screen_subs.other.FirebaseLog
import com.telladex.aigenerator.utils.firebase.FireConfig
import com.obdelin.falai.GenerationAiArtResult
import com.obdelin.falai.GenerationAiStyleResult
import com.obdelin.falai.ImageItemAiArt
import com.obdelin.falai.ImageItemAiStyle
import kotlin.random.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class FalAiGeneratorRepositoryImpl(
    private val context: Context,
    private val firestore: FirebaseFirestore
) : AiRepository {

    override suspend fun textToImage(
        request: AiRequest.TextToImage,
        messages: MutableStateFlow<AiLoadingMessage>,
        continueRequest: suspend () -> Boolean
    ): Result<List<LoadImagesResult>> {
        val apiKey = FireConfig.Values.falAiApiKey
        // A blank key fails at once, before any request is sent and without writing a Firestore
        // error entry.
        if (apiKey.isBlank()) return Result.failure(GeneratorException("Empty api key"))

        val resultPrompt = preparePrompt(request)

        // Only the listed fields are replaced; every other field keeps the value from the remote
        // template.
        val newRequest = FireConfig.Values.falAiArtRequestBody.copy(
            prompt = resultPrompt,
            negativePrompt = request.aiModel.negativePrompt,
            imageSize = request.imageSize.requestParameter,
            numImages = request.imagesNumber,
            loras = request.aiModel.loras,
            embeddings = request.aiModel.embeddings
        )

        val startingTime = System.currentTimeMillis()

        // Example: one image allows 15 one-second steps; any other count, such as 2 or 4, allows
        // 20.
        val limitWaiting = if (request.imagesNumber == 1) LIMIT_TIME_REQUEST_1_IMG
        else LIMIT_TIME_REQUEST_4_IMG

        // coroutineScope does not return until its async child ends, so the timeout branch must
        // cancel the deferred for this call to finish.
        return coroutineScope {
            val deferred = async(
                block = FalAiGeneratorRepositoryImplTextToImageGenerationClosure(newRequest, apiKey)
            )

            checkGenerationResultAiArt(
                limitRequestCount = limitWaiting,
                startingTime = startingTime,
                messages = messages,
                continueRequest = continueRequest,
                deferred = deferred
            )
        }
    }

    private suspend fun checkGenerationResultAiArt(
        limitRequestCount: Int,
        startingTime: Long,
        messages: MutableStateFlow<AiLoadingMessage>,
        continueRequest: suspend () -> Boolean,
        deferred: Deferred<GenerationAiArtResult>,
    ): Result<List<LoadImagesResult>> {
        // Poll once per second until the generation finishes or the limit runs out
        repeat(limitRequestCount) {
            // With the default limit of 15, ItWillTakeLonger is emitted at step 5 (15/3) and
            // AlmostDone at step 7 (15/2). With 20 the steps are 6 and 10; with a continuation
            // limit of 10 they are 3 and 5.
            if (limitRequestCount / 3 == it + 1) {
                messages.tryEmit(AiLoadingMessage.ItWillTakeLonger)
            }
            if (limitRequestCount / 2 == it + 1) {
                messages.tryEmit(AiLoadingMessage.AlmostDone)
            }
            // The check comes after the delay, so even an instant result is returned only after at
            // least one second.
            delay(1000)
            if (deferred.isCompleted) {
                val result = deferred.getCompleted()
                return when (result) {
                    is GenerationAiArtResult.GenerationAiArtError -> {
                        getFailure(
                            "Generation Error",
                            result.error
                        )
                    }

                    is GenerationAiArtResult.GenerationAiArtSuccess -> {
                        // startingTime is passed unchanged into continuation rounds, so the logged
                        // time includes every extension.
                        sendGenerationTime(
                            timeMil = System.currentTimeMillis() - startingTime
                        )
                        // filterNotNull drops images that failed to download, so a success can
                        // hold fewer images than requested, or none.
                        Result.success(
                            getGenerationResultAiArt(
                                imagesUrl = result.imagesUrl,
                            ).filterNotNull()
                        )
                    }
                }
            }
        }
        // The callback runs on the main dispatcher through the closure; its Boolean decides
        // whether to extend the wait.
        val isContinue = withContext(
            Dispatchers.Main,
            FalAiGeneratorRepositoryImplCheckGenerationResultAiArtContinueGenerationClosure(continueRequest)
        )
        return if (isContinue) {
            // Each extension recurses with LIMIT_TIME_CONTINUE steps, and it repeats for as long
            // as continueRequest returns true.
            checkGenerationResultAiArt(
                limitRequestCount = LIMIT_TIME_CONTINUE,
                startingTime = startingTime,
                messages = messages,
                continueRequest = continueRequest,
                deferred = deferred
            )
        } else {
            // Cancelling lets the enclosing coroutineScope finish instead of waiting for the
            // abandoned request.
            deferred.cancel()
            sendErrorToFireStore("Finish waiting time")
            Result.failure(GeneratorException("Finish waiting time"))
        }
    }

    /**
     * Follows the same flow as textToImage, but always uses the 15-step limit because exactly one
     * image is produced.
     */
    override suspend fun imageToImage(
        request: AiRequest.ImageToImage,
        messages: MutableStateFlow<AiLoadingMessage>,
        continueRequest: suspend () -> Boolean,
        base64Image: String
    ): Result<List<LoadImagesResult>> {
        val apiKey = FireConfig.Values.falAiApiKey
        if (apiKey.isBlank()) return Result.failure(GeneratorException("Empty api key"))

        // The base64 string is placed in faceImageUrl. A fresh random seed is drawn on every call,
        // so repeating a call with the same image and style produces a new seed.
        val newRequest = FireConfig.Values.falAiStyleRequestBody.copy(
            faceImageUrl = base64Image,
            prompt = request.style.prompt,
            seed = Random.nextInt()
        )

        val startingTime = System.currentTimeMillis()

        return coroutineScope {
            val deferred = async(
                block = FalAiGeneratorRepositoryImplImageToImageGenerationClosure(newRequest, apiKey)
            )

            checkGenerationResultAiStyle(
                limitRequestCount = LIMIT_TIME_REQUEST_1_IMG,
                startingTime = startingTime,
                messages = messages,
                continueRequest = continueRequest,
                deferred = deferred
            )
        }
    }

    /**
     * Mirrors checkGenerationResultAiArt, including the message steps and recursion; only the
     * result types differ, and a success holds a single image.
     */
    private suspend fun checkGenerationResultAiStyle(
        limitRequestCount: Int,
        startingTime: Long,
        messages: MutableStateFlow<AiLoadingMessage>,
        continueRequest: suspend () -> Boolean,
        deferred: Deferred<GenerationAiStyleResult>,
    ): Result<List<LoadImagesResult>> {
        // Poll once per second until the generation finishes or the limit runs out
        repeat(limitRequestCount) {
            if (limitRequestCount / 3 == it + 1) {
                messages.tryEmit(AiLoadingMessage.ItWillTakeLonger)
            }
            if (limitRequestCount / 2 == it + 1) {
                messages.tryEmit(AiLoadingMessage.AlmostDone)
            }
            delay(1000)
            if (deferred.isCompleted) {
                val result = deferred.getCompleted()
                return when (result) {
                    is GenerationAiStyleResult.GenerationAiStyleError -> {
                        getFailure(
                            "Generation Error",
                            result.error
                        )
                    }

                    is GenerationAiStyleResult.GenerationAiStyleSuccess -> {
                        sendGenerationTime(
                            timeMil = System.currentTimeMillis() - startingTime
                        )
                        Result.success(
                            getGenerationResultAiStyle(
                                imageUrl = result.image,
                            ).filterNotNull()
                        )
                    }
                }
            }
        }
        val isContinue = withContext(
            Dispatchers.Main,
            FalAiGeneratorRepositoryImplCheckGenerationResultAiStyleContinueGenerationClosure(continueRequest)
        )
        return if (isContinue) {
            checkGenerationResultAiStyle(
                limitRequestCount = LIMIT_TIME_CONTINUE,
                startingTime = startingTime,
                messages = messages,
                continueRequest = continueRequest,
                deferred = deferred
            )
        } else {
            deferred.cancel()
            sendErrorToFireStore("Finish waiting time")
            Result.failure(GeneratorException("Finish waiting time"))
        }
    }

    /**
     * The details are recorded only in Firestore; the returned exception always has the same fixed
     * message, so callers never see them.
     */
    private fun getFailure(message: String, details: String? = null): Result<List<LoadImagesResult>> {
        sendErrorToFireStore(message, details)
        FirebaseLog.itemEvents("fal_ai_error")
        return Result.failure(GeneratorException("Failed to get task result"))
    }

    /**
     * The document id is the current time in milliseconds, so two writes in the same millisecond
     * target the same document. The set call's Task is not awaited.
     */
    private fun sendErrorToFireStore(message: String, details: String? = null) {
        val data = mutableMapOf(
            "message" to message,
        )
        details?.let {
            data["details"] = details
        }

        firestore
            .collection(FIRESTORE_STATISTICS_COLLECTION)
            .document(System.currentTimeMillis().toString())
            .set(data)
    }

    /**
     * The closure loads every item and yields one Result per image; failed loads become null here,
     * and the caller filters them out.
     */
    private suspend fun getGenerationResultAiArt(
        imagesUrl: List<ImageItemAiArt>
    ): List<LoadImagesResult?> = coroutineScope(
        FalAiGeneratorRepositoryImplLoadAiArtImagesClosure(
            imagesUrl,
            this@FalAiGeneratorRepositoryImpl
        )
    ).map { it.getOrNull() }

    /**
     * The single image is wrapped in a one-element list so this path returns the same shape as the
     * multi-image art path.
     */
    private suspend fun getGenerationResultAiStyle(
        imageUrl: ImageItemAiStyle
    ): List<LoadImagesResult?> = coroutineScope {
        listOf(
            async(
                block = FalAiGeneratorRepositoryImplLoadAiStyleImageClosure(
                    this@FalAiGeneratorRepositoryImpl,
                    imageUrl
                )
            )
        ).awaitAll()
    }.map { it.getOrNull() }

    /**
     * Internal so the loading closures, which receive this instance, can call it. submit().get()
     * blocks the calling thread for up to 15000 ms, and Glide rejects this call on the main
     * thread. Any exception, including a timeout, yields null.
     */
    internal fun saveImageToBitmap(url: String): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .timeout(15000)
                .load(url)
                .submit()
                .get()
        } catch (e: Exception) {
            null
        }
    }

    private fun sendGenerationTime(timeMil: Long) {
        val params = Bundle()
        params.putLong("time", timeMil)
        Firebase.analytics.logEvent("generation_time", params)
    }

    /**
     * Each stop word is compiled as a case-insensitive regex and removed, so regex characters in a
     * stop word act as patterns. Example: with the stop word "cat", the prompt "Cat on a mat" and
     * the positive prompt "art", the result is "art,  on a mat".
     */
    private fun preparePrompt(request: AiRequest.TextToImage): String {
        var resultPrompt = request.prompt
        FireConfig.Values.stopWordsForGenerator.forEach {
            resultPrompt = resultPrompt.replace(it.toRegex(RegexOption.IGNORE_CASE), "")
        }

        resultPrompt = request.aiModel.positivePrompt + ", " + resultPrompt
        return resultPrompt
    }

    private companion object {
        private const val TAG = "FalAiGeneratorRepositoryImpl"
        private const val FIRESTORE_STATISTICS_COLLECTION = "FalAi_generator_statistics"

        /**
         * These limits count one-second polling steps, so they are roughly seconds of waiting.
         */
        private const val LIMIT_TIME_CONTINUE = 10
        private const val LIMIT_TIME_REQUEST_1_IMG = 15
        private const val LIMIT_TIME_REQUEST_4_IMG = 20
    }
}
