/*
 * Supplies Koin with a factory that builds the rate-app repository from the resolving scope.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.RateAppRepositoryImpl
import com.telladex.aigenerator.domain.repositories.RateAppRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleRateAppRepositoryClosure : Function2<Scope, ParametersHolder, RateAppRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateAppRepository {
        // androidContext() requires Koin to have been started with an Android context; the
        // parameters argument is ignored.
        return RateAppRepositoryImpl(scope.androidContext())
    }
}
