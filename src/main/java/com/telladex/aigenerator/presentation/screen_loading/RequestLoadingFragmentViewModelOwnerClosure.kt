/*
 * Returns the fragment itself as the ViewModelStoreOwner, so its view model lives in that
 * fragment's store.
 */
package com.telladex.aigenerator.presentation.screen_loading

import androidx.fragment.app.Fragment

class RequestLoadingFragmentViewModelOwnerClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
