/*
 * Callback that resumes a waiting coroutine with false, so the suspended ask-to-continue call
 * returns stop.
 */
package com.telladex.aigenerator.presentation.screen_loading

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class RequestLoadingFragmentStopGenerationClosure(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Resuming a second time would throw, so this must be the only resume for the
        // continuation.
        continuation.resume(false)
    }
}
