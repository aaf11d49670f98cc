// Stands in for the CAS SDK's callback dispatcher (com.velvovik.internal.content.CallbackDispatcher).
package com.velvovik.internal.content

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdPaidCallback
import com.cleversolutions.ads.AdStatusHandler

/** Codes: 0 click, 1 complete, 2 closed, 3 show failed (message), 5 shown, 6 revenue paid, 7 shown with impression. */
internal class CallbackDispatcher(private val callback: AdCallback?) {
    fun dispatch(code: Int, payload: Any) {
        val callback = callback ?: return
        when (code) {
            0 -> callback.onClicked()
            1 -> callback.onComplete()
            2 -> callback.onClosed()
            3 -> callback.onShowFailed(payload as String)
            5, 7 -> callback.onShown(payload as AdStatusHandler)
            6 -> (callback as? AdPaidCallback)?.onAdRevenuePaid(payload as AdStatusHandler)
        }
    }
}
