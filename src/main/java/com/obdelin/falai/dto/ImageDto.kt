/*
 * Describes one image as Gson reads it: its URL, pixel size and content type, each null when the
 * JSON omits it.
 */
package com.obdelin.falai.dto

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("width")
    var width: Int? = null,

    @SerializedName("height")
    var height: Int? = null,

    @SerializedName("content_type")
    var contentType: String? = null
)
