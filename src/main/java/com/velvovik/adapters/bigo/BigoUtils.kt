/*
 * Supplies Bigo adapter helpers: a lazily built JSON string naming the mediation, its SDK version
 * and the adapter version, and a mapping from Bigo AdError codes onto MediationAgent load-failure
 * calls.
 */
package com.velvovik.adapters.bigo

import com.velvovik.mediation.MediationAgent
import com.cleversolutions.ads.android.CAS
import org.json.JSONStringer
import sg.bigo.ads.api.AdError

internal fun getMediationJson(): String {
    // The JSON is built on the first call and reused from mediationJson afterwards.
    if (mediationJson.isEmpty()) {
        mediationJson = JSONStringer()
            .`object`()
            .key("mediationName").value("cas")
            .key("mediationVersion").value(CAS.getSDKVersion())
            .key("adapterVersion").value("4.7.4.0")
            .endObject()
            .toString()
    }
    return mediationJson
}

private var mediationJson = ""

internal fun reportLoadError(agent: MediationAgent, error: AdError) {
    // Codes 1001, 1002 and 1007 share one call, while any unlisted code passes Bigo's message with
    // 0.
    when (error.code) {
        2000 -> {
            agent.onAdFailedToLoad("Ad expired", 1001, 0)
        }

        1001,
        1002,
        1007 -> {
            agent.onAdFailedToLoad(error.message, 6)
        }

        1003 -> {
            agent.onAdFailedToLoad(2)
        }

        1004 -> {
            agent.onAdFailedToLoad(3)
        }

        else -> {
            agent.onAdFailedToLoad(error.message, 0)
        }
    }
}
