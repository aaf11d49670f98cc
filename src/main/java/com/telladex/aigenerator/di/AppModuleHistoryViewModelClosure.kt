/*
 * Builds a HistoryViewModel with one constructor argument resolved from the scope; parameters
 * passed when requesting it are ignored.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history.HistoryViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleHistoryViewModelClosure : Function2<Scope, ParametersHolder, HistoryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = HistoryViewModel(scope.get())
}
