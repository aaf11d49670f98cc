/*
 * Turns the two service calls into result values instead of exceptions from the request. Each
 * method catches failures of the call itself, then maps the HTTP response to a success or to an
 * error string. Text-to-image pairs each returned image URL with its NSFW flag, while the style
 * call yields a single image URL.
 */
package com.obdelin.falai

import android.util.Log
import com.obdelin.falai.dto.AiStyleRequestBody
import com.obdelin.falai.dto.AiStyleResponse
import com.obdelin.falai.dto.TextToImgRequestBody
import com.obdelin.falai.dto.TextToImgResponse
import retrofit2.Response

object FalAiGeneratorManager {
    private const val TAG_AI_ART = "FalAiArtGeneratorManager"
    private const val TAG_AI_STYLE = "FalAiStyleGeneratorManager"
    private val apiService =  FalAiApi.apiService

    suspend fun generateTextToImg(request: TextToImgRequestBody, apiKey: String): GenerationAiArtResult {
        val response: Response<TextToImgResponse> =
            try {
                apiService.getTextToImgImages(apiKey, request)
            } catch (e: Exception) {
                // Network, timeout and body-parsing failures all end here, with the exception's
                // text as the message.
                return GenerationAiArtResult.GenerationAiArtError("Generation exception $e")
            }
        if (response.isSuccessful) {
            Log.d(TAG_AI_ART, "Response body ${response.body()}")
            // Both the image list and the NSFW list must be present, and a null in either gives
            // its own error; any image without a URL aborts the whole mapping with an error.
            response.body()?.images?.let { images ->
                response.body()?.hasNsfwConcepts?.let { hasNsfwConcepts ->
                    val imagesUrl = images.mapIndexed { index, image ->
                        val url = image.url ?: return GenerationAiArtResult.GenerationAiArtError("Empty image url")
                        // A missing flag counts as not NSFW; for example, three images with flags
                        // [true] map to true, false, false.
                        val hasNsfw = hasNsfwConcepts.getOrElse(index) { false }
                        ImageItemAiArt(url, hasNsfw)
                    }
                    return if (imagesUrl.isNotEmpty()) GenerationAiArtResult.GenerationAiArtSuccess(imagesUrl)
                    else GenerationAiArtResult.GenerationAiArtError("Result is empty")
                } ?: return GenerationAiArtResult.GenerationAiArtError("Empty response body nsfw")
            } ?: return GenerationAiArtResult.GenerationAiArtError("Empty response body images")
        } else {
            // On a non-2xx status the error body's text becomes the message; with no error body
            // the message is the string "null".
            return GenerationAiArtResult.GenerationAiArtError(response.errorBody()?.string().toString())
        }
    }

    suspend fun generateAiStyle(requestBody: AiStyleRequestBody, apiKey: String): GenerationAiStyleResult {
        val response: Response<AiStyleResponse> =
            try {
                apiService.getAiStyleImage(apiKey, requestBody)
            } catch (e: Exception) {
                return GenerationAiStyleResult.GenerationAiStyleError("Generation exception $e")
            }
        if (response.isSuccessful) {
            Log.d(TAG_AI_STYLE, "Response body ${response.body()}")
            // Only the single image field is read; a null image or a null URL each gives its own
            // error.
            response.body()?.image?.let { image ->
                val url = image.url
                    ?: return GenerationAiStyleResult.GenerationAiStyleError("Empty image url")
                return try {
                    GenerationAiStyleResult.GenerationAiStyleSuccess(ImageItemAiStyle(url))
                } catch (e: Exception) {
                    GenerationAiStyleResult.GenerationAiStyleError("Result is empty")
                }
            } ?: return GenerationAiStyleResult.GenerationAiStyleError("Empty response body images")
        } else {
            return GenerationAiStyleResult.GenerationAiStyleError(
                response.errorBody()?.string().toString()
            )
        }
    }
}
