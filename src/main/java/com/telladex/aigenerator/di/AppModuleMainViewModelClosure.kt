/*
 * Koin factory for MainViewModel, passing it the RateAppRepository and SubscriptionRepository
 * resolved from the scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.domain.repositories.RateAppRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation.screen_main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleMainViewModelClosure :
    Function2<
        Scope,
        ParametersHolder,
        MainViewModel,
        > {
    /**
     * Each invoke builds a new MainViewModel. A missing RateAppRepository or
     * SubscriptionRepository definition makes scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): MainViewModel = MainViewModel(
        scope.get<RateAppRepository>(),
        scope.get<SubscriptionRepository>(),
    )
}
