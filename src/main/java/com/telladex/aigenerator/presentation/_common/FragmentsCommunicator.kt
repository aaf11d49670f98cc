/*
 * Declares the navigation contract that fragments call to switch screens, go back and open
 * paywalls; defaults let callers pass only a destination resource.
 */
package com.telladex.aigenerator.presentation._common

import android.os.Bundle

interface FragmentsCommunicator {
    fun navTo(
        fragmentRes: Int,
        bundle: Bundle = Bundle(),
        allowedInBg: Boolean = false,
        keep: Boolean = true,
        anim: Boolean = true
    )

    fun back()
    fun showPaywall(cameFrom: String)
    fun navigateAndSetPopUpToMain(fragmentRes: Int, bundle: Bundle = Bundle())

    fun showStartPaywall(bundle: Bundle = Bundle())
    fun backAllowedInBg()
}
