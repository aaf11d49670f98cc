/*
 * Models the two kinds of image-generation request as a sealed hierarchy. Exhaustive when branches
 * give callers one prompt, model name and progress-text resource for either kind. A request can
 * also be stored as JSON inside a Bundle under "KEY_AI_REQUEST".
 */
package com.telladex.aigenerator.domain.entities

import android.os.Bundle
import com.telladex.aigenerator.R
import com.telladex.aigenerator.utils.custom_views.ImageSize
import com.telladex.aigenerator.utils.ext.myJsonObj
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
sealed class AiRequest {
    abstract val screenPage: ScreenPage

    /**
     * For ImageToImage the prompt comes from the chosen style, not from free text.
     */
    val userPrompt: String get() = when (this) {
        is TextToImage -> prompt
        is ImageToImage -> style.prompt
    }

    val aiModelName: String
        get() = when (this) {
            is TextToImage -> aiModel.name
            is ImageToImage -> style.name
        }

    /**
     * Both branches return the same string resource, so the result does not depend on the request
     * kind.
     */
    fun generatingTextRes() =
        when (this) {
            is TextToImage -> R.string.ai_is_generating_image_new
            is ImageToImage -> R.string.ai_is_generating_image_new
        }

    /**
     * The static type here is AiRequest, so the polymorphic serializer is used and the JSON
     * records which subclass was encoded, letting it decode back to the same kind.
     */
    fun toBundle() = Bundle().also { bundle ->
        bundle.putString("KEY_AI_REQUEST", myJsonObj.encodeToString(this))
    }

    @Serializable
    data class TextToImage(val aiModel: AiModel, val prompt: String, val imagesNumber: Int, val imageSize: ImageSize, override val screenPage: ScreenPage) : AiRequest()

    @Serializable
    data class ImageToImage(val filePath: String, val style: AiStyle, override val screenPage: ScreenPage) : AiRequest()
}
