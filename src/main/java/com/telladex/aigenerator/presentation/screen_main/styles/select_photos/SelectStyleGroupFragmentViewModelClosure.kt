/*
 * Builds the SelectPhotosViewModel through Koin when invoked. It takes the view model store from
 * ownerProducer and picks the creation extras. It then resolves the view model in the fragment's
 * Koin scope with the given qualifier and parameters.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SelectStyleGroupFragmentViewModelClosure(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?
) : () -> SelectPhotosViewModel {
  override fun invoke(): SelectPhotosViewModel {
    val store = ownerProducer.invoke().viewModelStore
    // Extras from the producer take priority; with no producer, the fragment's default creation
    // extras are used.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    return resolveViewModel(
      vmClass = SelectPhotosViewModel::class,
      viewModelStore = store,
      extras = extras,
      key = null,
      qualifier = qualifier,
      scope = fragment.getKoinScope(),
      parameters = parameters
    )
  }
}
