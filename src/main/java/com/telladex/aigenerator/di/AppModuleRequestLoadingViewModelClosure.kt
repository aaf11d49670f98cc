/*
 * Builds RequestLoadingViewModel from DoRequestUseCase and SubscriptionRepository, so this view
 * model depends on a use case as well as a repository.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.domain.use_cases.DoRequestUseCase
import com.telladex.aigenerator.presentation.screen_loading.RequestLoadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleRequestLoadingViewModelClosure :
    Function2<
        Scope,
        ParametersHolder,
        RequestLoadingViewModel,
        > {
    /**
     * If DoRequestUseCase comes from a factory that calls scope.get itself, such as
     * AppModuleDoRequestUseCaseClosure, one call here triggers a chain of lookups. That chain
     * fails if any link is undefined.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RequestLoadingViewModel = RequestLoadingViewModel(
        scope.get<DoRequestUseCase>(),
        scope.get<SubscriptionRepository>(),
    )
}
