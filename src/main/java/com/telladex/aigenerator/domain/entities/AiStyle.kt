/*
 * Immutable, serializable record for one AI style, holding its prompt, before and after images,
 * and group.
 */
package com.telladex.aigenerator.domain.entities

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the property names as keys, so renaming one changes the serialized
 * form.
 */
@Serializable
data class AiStyle(
    val id           : Int,
    val name         : String,
    val prompt       : String,
    val imgBefore    : String,
    val imgAfter     : String,
    val pro          : Boolean,
    val groupName    : String,
)
