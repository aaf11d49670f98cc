/*
 * A single shared, stateless no-argument callback whose invocation does nothing.
 */
package com.telladex.aigenerator.presentation.screen_done

object RequestDoneFragmentKeepGridImageClosure : Function0<Unit> {
    override fun invoke() {
    }
}
