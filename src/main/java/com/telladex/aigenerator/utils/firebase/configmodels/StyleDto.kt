/*
 * Gson model of one style entry read from snake_case JSON keys, pairing a prompt with before and
 * after image strings and a pro flag.
 */
package com.telladex.aigenerator.utils.firebase.configmodels

import com.google.gson.annotations.SerializedName

data class StyleDto(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("prompt")
    var prompt: String,

    @SerializedName("img_before")
    var imgBefore: String,

    @SerializedName("img_after")
    var imgAfter: String,

    @SerializedName("pro")
    var pro: Boolean,
)
