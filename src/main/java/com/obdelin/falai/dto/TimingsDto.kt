/*
 * Holds the per-stage durations read from the response's timings key.
 */
package com.obdelin.falai.dto

import com.google.gson.annotations.SerializedName

data class TimingsDto(
    @SerializedName("first_stage")
    var firstStage: Double? = null,
    @SerializedName("second_stage")
    var secondStage: Double? = null,
)
