/*
 * Creates a GalleryViewModel from two scope lookups whose types come from its constructor, so each
 * type needs a matching Koin binding.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.presentation.screen_gallery.GalleryViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleGalleryViewModelClosure : Function2<Scope, ParametersHolder, GalleryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GalleryViewModel(scope.get(), scope.get())
}
