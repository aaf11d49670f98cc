/*
 * Lazily resolves a FileUtilsRepository from the Koin scope of the given component, passing along
 * the optional qualifier and parameter producer.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import android.content.ComponentCallbacks

import com.telladex.aigenerator.domain.repositories.FileUtilsRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SelectStyleGroupFragmentFileUtilsRepositoryClosure(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> FileUtilsRepository {
  /**
   * There is no caching here, so each call asks the scope again.
   */
  override fun invoke(): FileUtilsRepository =
    callbacks.getKoinScope().get(FileUtilsRepository::class, qualifier, parameters)
}
