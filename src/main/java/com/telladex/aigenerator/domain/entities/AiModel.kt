/*
 * Defines an AI model entry that both Gson and kotlinx.serialization can map, plus a helper that
 * orders free models before Pro ones, each group by ascending priority.
 */
package com.telladex.aigenerator.domain.entities

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AiModel(
    @SerializedName("name") var name: String,
    @SerializedName("imageLink") var imageLink: String,
    @SerializedName("positivePrompt") var positivePrompt: String,
    @SerializedName("negativePrompt") var negativePrompt: String,
    @SerializedName("loras") var loras: ArrayList<String> = arrayListOf(),
    @SerializedName("embeddings") var embeddings: ArrayList<String> = arrayListOf(),
    @SerializedName("priority") var priority: Int,
    @SerializedName("isActive") var isActive: Boolean,
    @SerializedName("requiresPro") var requiresPro: Boolean,
    var isSelected: Boolean = false
)

/**
 * Returns a new sorted list. For example, Pro priority 1, free priority 5 and free priority 2 sort
 * as free 2, free 5, Pro 1, because false orders before true.
 */
fun List<AiModel>.sortByPriorityAndPro(): List<AiModel> =
    this.sortedWith(
        compareBy<AiModel> { it.requiresPro }
            .thenBy { it.priority }
    )
