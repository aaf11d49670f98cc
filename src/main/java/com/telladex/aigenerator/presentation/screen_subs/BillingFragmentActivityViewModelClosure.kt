/*
 * Resolves a SubsViewModel through Koin each time it is invoked. Because the store comes from
 * ownerProducer, which may return a ViewModelStoreOwner other than the fragment, the instance
 * lives as long as that owner's store.
 */
package com.telladex.aigenerator.presentation.screen_subs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BillingFragmentActivityViewModelClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<SubsViewModel>{
    /**
     * Extras fall back to the fragment's default creation extras when no producer is given. The
     * Koin scope always comes from the fragment, while the ViewModel store comes from the owner.
     */
    override fun invoke(): SubsViewModel = resolveViewModel(
        vmClass = SubsViewModel::class,
        viewModelStore = ownerProducer.invoke().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
