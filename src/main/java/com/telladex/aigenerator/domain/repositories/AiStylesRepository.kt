/*
 * Declares lookups of style groups and of the styles inside a named group, plus a suspend preload
 * of style images.
 */
package com.telladex.aigenerator.domain.repositories

import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.entities.StyleGroup

interface AiStylesRepository {

    fun getGroupsOfStyles(): List<StyleGroup>

    fun getStylesByNameOfGroup(name: String): List<AiStyle>

    /**
     * The nullable return means no style may match the id and group.
     */
    fun getStylesById(id: Int, groupName: String): AiStyle?

    suspend fun preloadImagesForStyles()

}
