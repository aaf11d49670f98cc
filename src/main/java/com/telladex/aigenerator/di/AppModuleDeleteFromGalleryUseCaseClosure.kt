/*
 * Koin factory for DeleteFromGalleryUseCase, combining the FileUtilsRepository and
 * GalleryRepository resolved from the scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.use_cases.DeleteFromGalleryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleDeleteFromGalleryUseCaseClosure :
    Function2<
        Scope,
        ParametersHolder,
        DeleteFromGalleryUseCase,
        > {
    /**
     * The arguments are positional and must match the use case constructor: FileUtilsRepository
     * first, GalleryRepository second. Each type needs a definition in Koin, or resolution throws
     * before the use case exists.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): DeleteFromGalleryUseCase = DeleteFromGalleryUseCase(
        scope.get<FileUtilsRepository>(),
        scope.get<GalleryRepository>(),
    )
}
