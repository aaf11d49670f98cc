/*
 * Helpers for Pangle agents that translate SDK load error codes into agent failure calls and
 * attach a loaded ad to its agent.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.mediation.MediationAgent

internal fun handleLoadError(agent: MediationAgent, code: Int, message: String?) {
    when (code) {
        -2, 601, 602 -> {
            agent.onAdFailedToLoad(2)
        }
        -16, 20001 -> {
            agent.onAdFailedToLoad(
                message,
                3
            )
        }
        -11 -> {
            agent.onAdFailedToLoad(message, 1001, 0)
        }
        10000 -> {
            agent.onAdFailedToLoad("Not initialized", 0)
        }
        else -> if (isBadRequestCode(code)) {
            agent.onAdFailedToLoad(message, 6)
        } else {
            agent.onAdFailedToLoad("$message Code: $code", 0)
        }
    }
}

internal fun getTagId(ad: PangleAd?): String? {
    return ad?.mediaExtraInfo?.get("tag_id") as? String
}

internal fun applyLoadedAd(agent: MediationAgent, ad: PangleAd?): Boolean {
    if (ad == null) {
        agent.onAdFailedToLoad("Loaded but instance is lost", 0)
        return false
    }
    agent.creativeIdentifier = getTagId(ad)
    (agent as PangleAdAgent).ad = ad
    return true
}

internal fun isBadRequestCode(code: Int): Boolean {
    return code in 40000..40034 || code in -10..-3 || code in 101..109
}
