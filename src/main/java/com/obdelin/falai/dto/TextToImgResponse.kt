/*
 * Maps a text-to-image result: generated images, stage timings, NSFW flags and the returned
 * prompt.
 */
package com.obdelin.falai.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values.
 */
data class TextToImgResponse(
    @SerializedName("images")
    var images: ArrayList<ImageDto> = arrayListOf(),
    @SerializedName("timings")
    var timingsDto: TimingsDto? = TimingsDto(),
    @SerializedName("has_nsfw_concepts")
    var hasNsfwConcepts: ArrayList<Boolean> = arrayListOf(),
    @SerializedName("prompt")
    var prompt: String? = null,
)
