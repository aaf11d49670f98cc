/*
 * Wraps one scope-resolved dependency in HistoryRepositoryImpl and returns it as
 * HistoryRepository, so consumers depend on the interface rather than the implementation.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.HistoryRepositoryImpl
import com.telladex.aigenerator.domain.repositories.HistoryRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleHistoryRepositoryClosure : Function2<Scope, ParametersHolder, HistoryRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryRepository = HistoryRepositoryImpl(scope.get())
}
