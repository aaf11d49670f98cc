/*
 * Suspending function object that collects the view model's loading messages into a
 * RequestLoadingMessageCollector bound to this fragment.
 */
package com.telladex.aigenerator.presentation.screen_loading

import kotlinx.coroutines.CoroutineScope

internal class LoadingMessagesCollection(
    private val fragment: RequestLoadingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.loadingMessages.collect(
            RequestLoadingMessageCollector(
                fragment = fragment,
            )
        )
    }
}
