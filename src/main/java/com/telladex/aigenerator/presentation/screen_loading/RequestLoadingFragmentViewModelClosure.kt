/*
 * Builds the RequestLoadingViewModel through Koin in the store given by the owner producer, using
 * the fragment's Koin scope, so it fetches the existing instance or creates one.
 */
package com.telladex.aigenerator.presentation.screen_loading

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RequestLoadingFragmentViewModelClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> RequestLoadingViewModel {
    override fun invoke(): RequestLoadingViewModel {
        // The owner producer picks the store and so controls the view model's lifetime.
        val store = ownerProducer().viewModelStore
        // A null extras producer falls back to the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            RequestLoadingViewModel::class,
            store, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters
        )
    }
}
