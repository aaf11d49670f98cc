/*
 * Builds StyleResultViewModel from six dependencies, each resolved through scope.get() with its
 * type taken from the matching constructor parameter, so each of those types must be bound in
 * Koin.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.presentation.screen_main.styles.result.StyleResultViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleStyleResultViewModelClosure : Function2<Scope, ParametersHolder, StyleResultViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StyleResultViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
