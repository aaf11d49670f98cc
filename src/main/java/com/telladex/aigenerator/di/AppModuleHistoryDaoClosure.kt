/*
 * Returns the HistoryDao taken from the AppDB resolved in the scope, so history queries use the
 * database object Koin hands out.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.db.AppDB
import com.telladex.aigenerator.data.db.dao.HistoryDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleHistoryDaoClosure : Function2<Scope, ParametersHolder, HistoryDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryDao = scope.get<AppDB>().historyDao()
}
