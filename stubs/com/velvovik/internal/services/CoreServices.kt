// Stands in for the CAS SDK's shared services (com.velvovik.internal.services.CoreServices): logs off, no bidding,
// no trackers, no adapters. platform is set by the mediation core, which is not rebuilt.
package com.velvovik.internal.services

import com.velvovik.internal.content.AdStatusInfo
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import java.text.DecimalFormat

internal object CoreServices {
    val isLogEnabled = false
    val isDebugLogEnabled = false
    val isVerboseLogging = false
    fun isVerboseLogEnabled() = isVerboseLogging
    val isDisabled = false
    val isAppPaused = false
    val isNetworkBiddingEnabled = false
    val defaultDelay = 0
    val impressionDepth = 0
    val lifetimeRevenue = 0.0
    val priceFormat = DecimalFormat("0.######")
    val sessionListener: SessionListener? = null
    lateinit var platform: ContextService
    val application get() = platform
    val activities get() = platform
    fun contextProvider() = platform
    val network get() = networkMonitor

    fun recordImpression(info: AdStatusInfo, adType: String) {}

    interface SessionListener {
        fun onAdClosed()
    }

    object networkMonitor {
        val isConnected = true
    }

    object eventTracker {
        fun logEvent(agent: MediationAgent, action: String, managerId: String) {}
        fun logEvent(adType: String, event: String) {}
        fun getPriceFactor() = 1.0
    }

    object adapters {
        fun findAdapter(network: String): MediationAdapter? = null
    }

    object settings {
        val regulationName: String? = null
        val consentFlowMode = 0
        val isAppliesGDPR = false
        val isAppliesCCPA = false
        val defaultFlowStatus = 0
    }
}
