/*
 * Builds the style groups from remote config values once, sorted by priority, and answers lookups
 * by group name and id from that cached list.
 */
package com.telladex.aigenerator.data.repository

import android.content.Context
import com.bumptech.glide.Glide
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.entities.StyleGroup
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.utils.firebase.FireConfig

class AiStylesRepositoryImpl(
    private val context: Context
) : AiStylesRepository {

    /**
     * lazy reads the config only on first use, so later config changes are not picked up. Each
     * AiStyle carries its group's name.
     */
    private val groups: List<StyleGroup> by lazy {
        FireConfig.Values.aiStylesFalAi().sortedBy { it.priority }.map { dto ->
            StyleGroup(
                groupName = dto.groupName,
                priority = dto.priority,
                styles = dto.styles.map { AiStyle(it.id, it.name, it.prompt, it.imgBefore, it.imgAfter, it.pro, dto.groupName) }
            )
        }
    }

    override fun getGroupsOfStyles(): List<StyleGroup> = groups

    /**
     * An unknown group name yields an empty list; with duplicate names, the first group wins.
     */
    override fun getStylesByNameOfGroup(name: String): List<AiStyle> =
        groups.find { it.groupName == name }?.styles ?: emptyList()

    /**
     * ids are matched only within the named group.
     */
    override fun getStylesById(id: Int, groupName: String): AiStyle? =
        getStylesByNameOfGroup(groupName).find { it.id == id }

    // Puts the style pictures into Glide's cache, so that the style screens show them at once
    override suspend fun preloadImagesForStyles() {
        // distinct keeps a URL shared by several styles from being queued twice.
        groups.flatMap { it.styles }.flatMap { listOf(it.imgBefore, it.imgAfter) }.distinct().forEach {
            Glide.with(context).load(it).preload()
        }
    }

}
