/*
 * Returns the same fragment on each call, so it can act as the view model store owner producer.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import androidx.fragment.app.Fragment

class SelectStyleGroupFragmentViewModelOwnerClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
