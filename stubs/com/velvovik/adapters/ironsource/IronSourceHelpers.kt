// Stands in for the CAS ironSource adapter's helpers and agents (com.velvovik.adapters.ironsource).
package com.velvovik.adapters.ironsource

import android.content.Context
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.logger.IronSourceError
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.MediationAgent

interface IronSourceAdAgent {
    fun getAdInfo(): AdInfo?
    fun setNetwork(value: String?)
    fun setIdentifier(value: String?)
}

class IronSourceBannerView(context: Context, contextService: ContextService) : IronSourceBannerLayout(context) {
    fun setFlagToDisableAutoRefreshByISMediation(disable: Boolean) {}
}

internal class IronSourceInterstitialAgent(id: String) : MediationAgent(id)

internal class IronSourceRewardedAgent(id: String) : MediationAgent(id)

private var activeBannerAgent: IronSourceBannerAgent? = null

internal fun registerBannerAgent(agent: IronSourceBannerAgent) {
    activeBannerAgent = agent
}

internal fun getActiveBannerAgent() = activeBannerAgent

internal fun getBannerSize(agent: IronSourceBannerAgent) = ISBannerSize(agent.size.width, agent.size.height)

internal fun reportLoadError(agent: MediationAgent, error: IronSourceError) =
    agent.onAdFailedToLoad(error.errorMessage, 0)

internal fun reportImpression(agent: MediationAgent, data: ImpressionData) = agent.onAdRevenuePaid()

/** Ad type codes: 1 banner, 2 interstitial, 4 rewarded. */
internal fun getWaterfallInstanceId(type: Int) = when (type) {
    1 -> IronSource.AD_UNIT.BANNER
    2 -> IronSource.AD_UNIT.INTERSTITIAL
    else -> IronSource.AD_UNIT.REWARDED_VIDEO
}

internal fun getDemandSourceName(network: String?) = network ?: "IronSource"

/** 1: a bid price, 0: a floor price. */
internal fun getPriceAccuracy(precision: String?) = if (precision.equals("bid", true)) 1 else 0
