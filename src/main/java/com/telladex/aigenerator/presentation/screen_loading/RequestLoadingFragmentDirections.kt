/*
 * Builds an argument-free NavDirections for the action_loadToDone navigation action; the private
 * constructor leaves the companion factory as the only way to get one.
 */
package com.telladex.aigenerator.presentation.screen_loading

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telladex.aigenerator.R

class RequestLoadingFragmentDirections private constructor() {
  companion object {
    fun actionLoadToDone(): NavDirections = ActionOnlyNavDirections(R.id.action_loadToDone)
  }
}
