/*
 * Gson maps the response JSON's image object onto an ImageDto.
 */
package com.obdelin.falai.dto

import com.google.gson.annotations.SerializedName

data class AiStyleResponse(
    @SerializedName("image")
    var image: ImageDto
)
