/*
 * Resolves the StyleResultViewModel from Koin for a fragment, and lets callers choose the owner of
 * the ViewModelStore, a qualifier, extra creation data and constructor parameters. The view model
 * is looked up in the owner's store, so an instance already held there is reused rather than
 * rebuilt.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Получает [StyleResultViewModel] из Koin для фрагмента.
 */
class StyleResultFragmentViewModelClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StyleResultViewModel {

    /**
     * ownerProducer runs on each invocation, so it must yield a live owner at that moment. Extras
     * fall back to the fragment's defaults when no producer is given, and the lookup uses the
     * fragment's own Koin scope.
     */
    override fun invoke(): StyleResultViewModel {
        // Get the owner's view model store
        val store = ownerProducer().viewModelStore
        // Can have additional extras
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Resolve from given Koin context
        return resolveViewModel(
            StyleResultViewModel::class,
            store,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
