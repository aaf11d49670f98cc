/*
 * Builds ViewImageViewModel from five scope lookups; each lookup's type comes from its constructor
 * position, so each of those types needs a Koin binding.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.presentation.screen_done.ViewImageViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleViewImageViewModelClosure : Function2<Scope, ParametersHolder, ViewImageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ViewImageViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}
