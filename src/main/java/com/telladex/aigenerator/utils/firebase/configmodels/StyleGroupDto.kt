/*
 * Gson model of a named StyleDto group with a priority; the Kotlin constructor defaults styles to
 * an empty list.
 */
package com.telladex.aigenerator.utils.firebase.configmodels

import com.google.gson.annotations.SerializedName

class StyleGroupDto(
    @SerializedName("group")
    var groupName: String,

    @SerializedName("priority")
    var priority: Int,

    @SerializedName("styles")
    var styles: ArrayList<StyleDto> = ArrayList()
)
