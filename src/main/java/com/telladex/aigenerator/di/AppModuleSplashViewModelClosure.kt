/*
 * Builds SplashViewModel from the SharedPrefsHelper, SubscriptionRepository and AiStylesRepository
 * taken from the Koin scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation.screen_splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleSplashViewModelClosure :
    Function2<
        Scope,
        ParametersHolder,
        SplashViewModel,
        > {
    /**
     * The constructor order is SharedPrefsHelper, SubscriptionRepository, AiStylesRepository. Each
     * get has a distinct type, so a reordering would not compile, and any missing definition makes
     * Koin throw here.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SplashViewModel = SplashViewModel(
        scope.get<SharedPrefsHelper>(),
        scope.get<SubscriptionRepository>(),
        scope.get<AiStylesRepository>(),
    )
}
