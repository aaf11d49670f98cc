package com.telladex.aigenerator.presentation.screen_main.styles.result

import androidx.fragment.app.Fragment

/**
 * Поставщик фрагмента, служащего владельцем хранилища ViewModel.
 */
class StyleResultFragmentSpecialInlinedViewModelDefaultClosure(private val thisViewModel: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModel
    }
}
