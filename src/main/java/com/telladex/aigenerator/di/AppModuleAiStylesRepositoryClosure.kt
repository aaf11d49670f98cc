/*
 * Binds the AiStylesRepository interface to AiStylesRepositoryImpl for Koin, so consumers depend
 * only on the interface type.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.AiStylesRepositoryImpl
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleAiStylesRepositoryClosure :
    Function2<
        Scope,
        ParametersHolder,
        AiStylesRepository,
        > {
    /**
     * androidContext() reads the Context given to Koin at start-up and throws if none was set, so
     * this must run after that setup.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AiStylesRepository = AiStylesRepositoryImpl(
        scope.androidContext(),
    )
}
