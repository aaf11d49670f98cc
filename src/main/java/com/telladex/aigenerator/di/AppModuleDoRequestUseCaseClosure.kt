/*
 * Assembles DoRequestUseCase from the AiRepository, FileUtilsRepository, GalleryRepository and
 * SubscriptionRepository definitions in the Koin scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.domain.repositories.AiRepository
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.domain.use_cases.DoRequestUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RequestLoadingViewModelClosure also asks Koin for this type, so this factory sits upstream of
 * that view model.
 */
internal object AppModuleDoRequestUseCaseClosure :
    Function2<
        Scope,
        ParametersHolder,
        DoRequestUseCase,
        > {
    /**
     * Each get is resolved in the written order. If any of the four types is undefined, Koin
     * throws before the use case is built.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): DoRequestUseCase = DoRequestUseCase(
        scope.get<AiRepository>(),
        scope.get<FileUtilsRepository>(),
        scope.get<GalleryRepository>(),
        scope.get<SubscriptionRepository>(),
    )
}
