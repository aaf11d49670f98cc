/*
 * Serializable tag group whose tagsList splits tags on commas and trims each, so "a, b" gives [a,
 * b] and "" gives [""].
 */
package com.telladex.aigenerator.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class TagsGroup(val groupTitle : String, val tags : String){
    val tagsList : List<String> get() = tags.split(",").map { it.trim() }
}
