/*
 * Returns the same wrapped fragment on every call; a Fragment is itself a ViewModelStoreOwner.
 */
package com.telladex.aigenerator.presentation.screen_done

import androidx.fragment.app.Fragment

class RequestDoneFragmentViewModelOwnerClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
