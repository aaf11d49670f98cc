/*
 * Registers a factory for SharedPrefsHelper, the concrete class built directly from the Android
 * context.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleSharedPrefsHelperClosure :
    Function2<
        Scope,
        ParametersHolder,
        SharedPrefsHelper,
        > {
    /**
     * The context comes from androidContext(), so Koin must have been started with one before this
     * runs.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SharedPrefsHelper = SharedPrefsHelper(scope.androidContext())
}
