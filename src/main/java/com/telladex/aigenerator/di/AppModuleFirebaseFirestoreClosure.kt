/*
 * Exposes the default Firestore instance to Koin, so other bindings such as the AI repository
 * factory can fetch it with scope.get().
 */
package com.telladex.aigenerator.di

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleFirebaseFirestoreClosure : Function2<Scope, ParametersHolder, FirebaseFirestore> {
    /**
     * Firebase.firestore returns the default app's instance, so repeated calls give back the same
     * object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseFirestore = Firebase.firestore
}
