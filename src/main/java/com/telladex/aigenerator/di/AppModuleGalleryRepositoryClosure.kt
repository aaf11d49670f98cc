/*
 * Builds GalleryRepositoryImpl with one dependency resolved from the scope; its type comes from
 * the constructor, so changing that parameter changes what Koin must provide.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.GalleryRepositoryImpl
import com.telladex.aigenerator.domain.repositories.GalleryRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleGalleryRepositoryClosure : Function2<Scope, ParametersHolder, GalleryRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GalleryRepository = GalleryRepositoryImpl(scope.get())
}
