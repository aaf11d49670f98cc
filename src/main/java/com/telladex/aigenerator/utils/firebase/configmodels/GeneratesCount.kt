/*
 * Gson-mapped pair of generation counts; the constructor defaults them to 2 free and 1 ads.
 */
package com.telladex.aigenerator.utils.firebase.configmodels

import com.google.gson.annotations.SerializedName

data class GeneratesCount(
    @SerializedName("free")
    var free: Int = 2,

    @SerializedName("ads")
    var ads: Int = 1
)
