/*
 * Resolves a SubscriptionRepository from the Koin scope of the given Android component, passing on
 * the optional qualifier and parameters.
 */
package com.telladex.aigenerator.presentation.screen_loading

import android.content.ComponentCallbacks
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RequestLoadingFragmentSubscriptionRepositoryClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SubscriptionRepository {
    override fun invoke(): SubscriptionRepository {
        // Each call does a new lookup; whether the instance is shared depends on the Koin
        // definition.
        return callbacks.getKoinScope().get(SubscriptionRepository::class, qualifier, parameters)
    }
}
