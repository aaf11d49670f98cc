/*
 * Creates a BackgroundPeriodicPushWorker from the scope's Android context and one more dependency
 * whose type Koin infers from the worker's second constructor parameter.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.utils.pushes.workers.BackgroundPeriodicPushWorker

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleBackgroundPeriodicPushWorkerClosure :
    Function2<Scope, ParametersHolder, BackgroundPeriodicPushWorker> {
    /**
     * androidContext() throws unless Koin was started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BackgroundPeriodicPushWorker(
        scope.androidContext(),
        scope.get()
    )
}
