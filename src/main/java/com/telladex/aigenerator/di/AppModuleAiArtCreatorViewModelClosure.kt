/*
 * Supplies Koin with a factory function that builds AiArtCreatorViewModel from the
 * HistoryRepository resolved in the calling scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.domain.repositories.HistoryRepository
import com.telladex.aigenerator.presentation.screen_main.ai_art.AiArtCreatorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleAiArtCreatorViewModelClosure :
    Function2<
        Scope,
        ParametersHolder,
        AiArtCreatorViewModel,
        > {
    /**
     * Each call constructs a new view model, and scope.get throws if no HistoryRepository
     * definition can be resolved.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AiArtCreatorViewModel = AiArtCreatorViewModel(
        scope.get<HistoryRepository>(),
    )
}
