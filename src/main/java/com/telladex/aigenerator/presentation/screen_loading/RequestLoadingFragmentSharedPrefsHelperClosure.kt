/*
 * Resolves a SharedPrefsHelper from the Koin scope of the given Android component, passing on the
 * optional qualifier and parameters.
 */
package com.telladex.aigenerator.presentation.screen_loading

import android.content.ComponentCallbacks
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RequestLoadingFragmentSharedPrefsHelperClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SharedPrefsHelper {
    override fun invoke(): SharedPrefsHelper {
        // Each call does a new lookup; whether the same instance comes back depends on how the
        // Koin definition is declared.
        return callbacks.getKoinScope().get(SharedPrefsHelper::class, qualifier, parameters)
    }
}
