/*
 * Supplies a FileUtilsRepository backed by FileUtilsRepositoryImpl, which receives the Android
 * context registered with Koin.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.repository.FileUtilsRepositoryImpl
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleFileUtilsRepositoryClosure : Function2<Scope, ParametersHolder, FileUtilsRepository> {
    /**
     * Resolution fails if Koin was started without androidContext, so this binding depends on that
     * startup step.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileUtilsRepository =
        FileUtilsRepositoryImpl(scope.androidContext())
}
