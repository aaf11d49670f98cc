/*
 * Builds GroupsViewModel in the styles.groups package from the AiStylesRepository and
 * SubscriptionRepository found in the Koin scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation.screen_main.styles.groups.GroupsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleGroupsViewModelClosure :
    Function2<
        Scope,
        ParametersHolder,
        GroupsViewModel,
        > {
    /**
     * The constructor order is AiStylesRepository then SubscriptionRepository. Koin throws if
     * either type has no definition.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): GroupsViewModel = GroupsViewModel(
        scope.get<AiStylesRepository>(),
        scope.get<SubscriptionRepository>(),
    )
}
