/*
 * Supplies the wrapped fragment as the ViewModelStoreOwner, so view models are scoped to that
 * fragment.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result

import androidx.fragment.app.Fragment

/**
 * Поставщик фрагмента, служащего владельцем хранилища ViewModel.
 */
class StyleResultFragmentViewModelOwnerClosure(private val fragment: Fragment) : () -> Fragment {

    /**
     * Returns the same instance on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
