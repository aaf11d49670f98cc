/*
 * Resolves the ViewImageViewModel for a fragment through Koin on demand, so the store, extras and
 * scope are read only when the closure is invoked.
 */
package com.telladex.aigenerator.presentation.screen_done

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RequestDoneFragmentViewModelClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewImageViewModel {
    override fun invoke(): ViewImageViewModel {
        // The owner producer is called on every invocation, and the view model is looked up in
        // that owner's store.
        val vmStore = ownerProducer.invoke().viewModelStore
        // Explicitly supplied extras take precedence; the fragment's default creation extras are
        // used only when no producer is given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The scope comes from the fragment, while the qualifier and the parameters producer pass
        // through unchanged.
        return resolveViewModel(
            vmClass = ViewImageViewModel::class,
            viewModelStore = vmStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
