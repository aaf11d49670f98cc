/*
 * Converts between this mediation layer and the Google Mobile Ads SDK: builds an Ad Manager
 * request carrying privacy flags and CAS targeting, and turns SDK load errors and paid-value
 * events into agent callbacks. notifyLoadError and mapLoadErrorCode share one error-code mapping;
 * the first reports to the agent, while the second only returns the number.
 */
package com.velvovik.adapters.admob

import android.os.Bundle
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationUnit
import com.cleversolutions.ads.android.CAS
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun MediationUnit.createAdRequest(): AdManagerAdRequest.Builder {
    val builder = AdManagerAdRequest.Builder()

    val networkExtras = Bundle(2)
    // Comparing with false means a null answer adds nothing, so only an explicit refusal sets npa.
    if (privacySettings.hasConsentGDPR("AdMob") == false) {
        networkExtras.putString("npa", "1")
    }
    if (privacySettings.isOutSaleCCPA("AdMob") == true) {
        networkExtras.putInt("rdp", 1)
    }
    // The extras bundle is attached only when at least one privacy flag was set.
    if (networkExtras.size() > 0) {
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, networkExtras)
    }

    CAS.targetingOptions.keywords?.forEach {
        builder.addKeyword(it)
    }

    CAS.targetingOptions.contentUrl?.let {
        // Empty URLs and URLs of 512 or more characters are dropped silently.
        if (it.isNotEmpty() && it.length < 512) {
            builder.setContentUrl(it)
        }
    }
    builder.setHttpTimeoutMillis(15000)
    return builder
}

fun MediationAgent.hasAdManagerPlacementPath(): Boolean {
    return placementId.startsWith('/')
}

fun MediationAgent.notifyLoadError(error: LoadAdError) {
    when (error.code) {
        // Invalid request, app id missing, request id mismatch and invalid ad string
        1, 8, 10, 11 -> onAdFailedToLoad(error.message, 6)
        // Network error
        2 -> onAdFailedToLoad(2)
        // No fill and mediation no fill
        3, 9 -> onAdFailedToLoad(3)
        else -> onAdFailedToLoad(error.message, 0)
    }
}

fun MediationAgent.notifyRevenuePaid(value: AdValue) {
    // Precision type 0 is unknown, 3 is precise
    if (value.currencyCode == "USD" && value.precisionType != 0) {
        // Micros become currency units, so 2500000 becomes 2.5; precision 3 passes 1 and any other
        // known precision passes 0.
        onAdRevenuePaid(
            value.valueMicros / 1000000.0,
            if (value.precisionType == 3) 1 else 0
        )
    } else {
        onAdRevenuePaid()
    }
}

fun mapLoadErrorCode(error: LoadAdError): Int {
    return when (error.code) {
        1, 8, 10, 11 -> 6
        2 -> 2
        3, 9 -> 3
        else -> 0
    }
}
