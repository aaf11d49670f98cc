/*
 * Constructs SeeAllGroupViewModel from two dependencies looked up in the scope by the
 * constructor's parameter types; a missing binding fails when the view model is requested.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.presentation.screen_main.styles.see_all.SeeAllGroupViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleSeeAllGroupViewModelClosure : Function2<Scope, ParametersHolder, SeeAllGroupViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SeeAllGroupViewModel(
        scope.get(), scope.get()
    )
}
