/*
 * Koin factory for GetAllFromGalleryUseCase, built from the same two repository types that
 * DeleteFromGalleryUseCase takes.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.use_cases.GetAllFromGalleryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleGetAllFromGalleryUseCaseClosure :
    Function2<
        Scope,
        ParametersHolder,
        GetAllFromGalleryUseCase,
        > {
    /**
     * Both dependencies come from the caller's scope, so the gallery read and delete use cases
     * receive whatever instances Koin's registrations hand out for those types.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): GetAllFromGalleryUseCase = GetAllFromGalleryUseCase(
        scope.get<FileUtilsRepository>(),
        scope.get<GalleryRepository>(),
    )
}
