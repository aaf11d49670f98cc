/*
 * Holds the parameters of an image-styling request, which Gson writes as JSON with each property
 * under the snake_case key its @SerializedName gives. Every property defaults to null, so a caller
 * sets only the ones it needs; with Gson's default settings, null properties are left out of the
 * JSON.
 */
package com.obdelin.falai.dto

import com.google.gson.annotations.SerializedName

data class AiStyleRequestBody(
    @SerializedName("face_image_url")
    val faceImageUrl: String? = null,

    @SerializedName("prompt")
    var prompt: String? = null,

    @SerializedName("style")
    var style: String? = null,

    @SerializedName("negative_prompt")
    var negativePrompt: String? = null,

    @SerializedName("num_inference_steps")
    var numInferenceSteps: Int? = null,

    @SerializedName("guidance_scale")
    var guidanceScale: Double? = null,

    @SerializedName("controlnet_selection")
    var controlnetSelection: String? = null,

    @SerializedName("controlnet_conditioning_scale")
    var controlnetConditioningScale: Double? = null,

    @SerializedName("ip_adapter_scale")
    var ipAdapterScale: Double? = null,

    @SerializedName("identity_controlnet_conditioning_scale")
    var identityControlnetConditioningScale: Double? = null,

    @SerializedName("enhance_face_region")
    var enhanceFaceRegion: Boolean? = null,

    @SerializedName("seed")
    var seed: Int? = null
)
