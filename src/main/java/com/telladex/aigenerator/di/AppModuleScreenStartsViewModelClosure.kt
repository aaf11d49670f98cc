/*
 * Koin definition that builds ScreenStartsViewModel from five dependencies resolved in the calling
 * scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation.screen_starts.ScreenStartsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleScreenStartsViewModelClosure :
    Function2<
        Scope,
        ParametersHolder,
        ScreenStartsViewModel,
        > {
    /**
     * Arguments passed at lookup are not read; each scope.get resolves a registered definition, in
     * the constructor's parameter order, and throws if that type has none.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ScreenStartsViewModel = ScreenStartsViewModel(
        scope.get<SharedPrefsHelper>(),
        scope.get<SubscriptionRepository>(),
        scope.get<GalleryRepository>(),
        scope.get<FileUtilsRepository>(),
        scope.get<AiStylesRepository>(),
    )
}
