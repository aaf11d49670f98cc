/*
 * Creates SelectPhotosViewModel from three scope lookups typed by its constructor; if any of those
 * types has no binding, resolving the view model throws.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.presentation.screen_main.styles.select_photos.SelectPhotosViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleSelectPhotosViewModelClosure : Function2<Scope, ParametersHolder, SelectPhotosViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SelectPhotosViewModel(
        scope.get(), scope.get(), scope.get()
    )
}
