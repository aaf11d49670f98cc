/*
 * Supplies SelectedImageViewModel with a SubscriptionRepository, a SharedPrefsHelper and an
 * AiStylesRepository, each resolved from the Koin scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation.screen_main.styles.selected_image.SelectedImageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleSelectedImageViewModelClosure :
    Function2<
        Scope,
        ParametersHolder,
        SelectedImageViewModel,
        > {
    /**
     * SharedPrefsHelper is requested as a concrete data-layer class, not an interface, so
     * replacing it means editing this call and the view model's constructor. The argument order
     * here differs from SplashViewModel's, which takes SharedPrefsHelper first.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SelectedImageViewModel = SelectedImageViewModel(
        scope.get<SubscriptionRepository>(),
        scope.get<SharedPrefsHelper>(),
        scope.get<AiStylesRepository>(),
    )
}
