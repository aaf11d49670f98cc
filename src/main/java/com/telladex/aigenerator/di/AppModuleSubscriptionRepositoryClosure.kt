/*
 * Binds SubscriptionRepository to SubscriptionImpl from the subs_caltalia package and hands it the
 * Android context.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.subs_caltalia.SubscriptionImpl
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleSubscriptionRepositoryClosure :
    Function2<
        Scope,
        ParametersHolder,
        SubscriptionRepository,
        > {
    /**
     * Several view models and DoRequestUseCase ask Koin for SubscriptionRepository, so the object
     * built here is what they receive wherever this factory is the registered one.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SubscriptionRepository = SubscriptionImpl(
        scope.androidContext(),
    )
}
