/*
 * Suspending callback that shows the fragment's continue-confirm dialog on its host activity and
 * returns the user's Boolean answer.
 */
package com.telladex.aigenerator.presentation.screen_loading

internal class RequestLoadingFragmentAskToContinueClosure(
    private val fragment: RequestLoadingFragment
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return fragment.showGeneratorContinueConfirmDialog(fragment.requireActivity())
    }
}
