/*
 * Builds a ViewImageViewModel through Koin each time this function object is called, for callers
 * that need a plain () -> ViewModel factory.
 */
package com.telladex.aigenerator.presentation.screen_gallery.full_size

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.telladex.aigenerator.presentation.screen_done.ViewImageViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ImageFullSizeFragmentViewModelClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The store owner is produced on each call rather than captured. Extras fall back to the
        // fragment's default creation extras when no extras producer is given. Resolution uses the
        // fragment's Koin scope.
        return resolveViewModel(
            ViewImageViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
