/*
 * Groups AiStyle items under a group name with an integer priority.
 */
package com.telladex.aigenerator.domain.entities

data class StyleGroup(val groupName: String, val priority: Int, val styles: List<AiStyle>)
