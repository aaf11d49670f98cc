/*
 * Creates a SubsViewModel whose single constructor argument is resolved from the scope; parameters
 * passed at request time are not used.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.presentation.screen_subs.SubsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleSubsViewModelClosure : Function2<Scope, ParametersHolder, SubsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SubsViewModel(scope.get())
}
