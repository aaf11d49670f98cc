/*
 * Holds the parameters of a text-to-image request; @SerializedName maps each property to a
 * snake_case JSON key, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.obdelin.falai.dto

import com.google.gson.annotations.SerializedName

/**
 * Scalars default to null, which default Gson settings omit from the JSON; the two lists default
 * to empty and serialize as [].
 */
data class TextToImgRequestBody(
    @SerializedName("prompt")
    var prompt: String? = null,
    @SerializedName("negative_prompt")
    var negativePrompt: String? = null,
    @SerializedName("first_stage_steps")
    var firstStageSteps: Int? = null,
    @SerializedName("second_stage_steps")
    var secondStageSteps: Int? = null,
    @SerializedName("guidance_scale")
    var guidanceScale: Int? = null,
    @SerializedName("sync_mode")
    var syncMode: Boolean? = null,
    @SerializedName("image_size")
    var imageSize: String? = null,
    @SerializedName("num_images")
    var numImages: Int? = null,
    @SerializedName("seed")
    var seed: Int? = null,
    @SerializedName("loras")
    var loras: ArrayList<String> = arrayListOf(),
    @SerializedName("embeddings")
    var embeddings: ArrayList<String> = arrayListOf(),
    @SerializedName("enable_safety_checker")
    var enableSafetyChecker: Boolean? = null,
)
