/*
 * Builds the AiRepository for a Koin scope by resolving a Context and a FirebaseFirestore from
 * that scope and passing both to FalAiGeneratorRepositoryImpl.
 */
package com.telladex.aigenerator.di

import android.content.Context

import com.google.firebase.firestore.FirebaseFirestore
import com.telladex.aigenerator.data.repository.ai.FalAiGeneratorRepositoryImpl
import com.telladex.aigenerator.domain.repositories.AiRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleAiRepositoryClosure : Function2<Scope, ParametersHolder, AiRepository> {
    /**
     * Any parameters passed when this binding is requested are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AiRepository =
        FalAiGeneratorRepositoryImpl(scope.get<Context>(), scope.get<FirebaseFirestore>())
}
