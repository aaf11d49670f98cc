/*
 * Gives the groups screen read-only access to style groups and to the subscription state. groups
 * is a getter, so every read asks the repository again instead of keeping a list.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.groups

import androidx.lifecycle.ViewModel
import com.telladex.aigenerator.domain.entities.StyleGroup
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository

class GroupsViewModel(
    private val stylesRepository: AiStylesRepository,
    private val subsRepository: SubscriptionRepository
) : ViewModel() {

    val groups: List<StyleGroup> get() = stylesRepository.getGroupsOfStyles()

    fun hasSub() = subsRepository.hasSub()


}
