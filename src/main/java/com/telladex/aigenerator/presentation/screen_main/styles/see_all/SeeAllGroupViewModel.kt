/*
 * Gives the see-all screen the styles of one named group and the subscription state. Both are read
 * straight from the repositories on each call.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.see_all

import androidx.lifecycle.ViewModel
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.utils.ext.isFullyLoaded

class SeeAllGroupViewModel(
    private val stylesRepository: AiStylesRepository,
    private val subsRepository: SubscriptionRepository
) : ViewModel() {

    fun getGroup(group: String): List<AiStyle> = stylesRepository.getStylesByNameOfGroup(group)

    fun hasSub() = subsRepository.hasSub()

    /**
     * Returns true only when a paywall exists and isFullyLoaded reports it ready; a null paywall
     * gives false.
     */
    suspend fun isPaywallFullyLoaded(): Boolean {
        val paywall = subsRepository.getPaywall()
        return paywall != null && paywall.isFullyLoaded()
    }
}
