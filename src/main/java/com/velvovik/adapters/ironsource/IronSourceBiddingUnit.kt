/*
 * Runs an IronSource bid: bid creates an agent for the ad type, sets the request floor on
 * IronSource's waterfall and starts loading. onLoaded then turns the loaded ad's info into the
 * network name and a BidResponse price, estimating a price when revenue is missing.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BiddingUnit
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.WaterfallConfiguration

internal class IronSourceBiddingUnit(
    type: Int,
    data: MediationInfo,
    placementId: String
) : BiddingUnit(type, data, placementId) {

    private var floorPrice: Double = 0.0

    override fun bid(request: BidRequest) {
        demandSource = "IronSource"
        val bidAgent: MediationAgent
        // Only types 1, 2 and 4 have an agent; any other type throws NotImplementedError.
        when (type) {
            1 -> {
                bidAgent = IronSourceBannerAgent(placementId)
            }

            2 -> {
                bidAgent = IronSourceInterstitialAgent(placementId)
            }

            4 -> {
                bidAgent = IronSourceRewardedAgent(placementId)
            }

            else -> throw NotImplementedError()
        }
        // The agent is bound and given this unit as its load listener before the floor is set and
        // beginRequest runs, so its load result reaches onLoaded.
        initAgentOnBidRequest(bidAgent)
        setSelfLoadListenerFor(bidAgent)

        floorPrice = request.floor
        val configuration = if (floorPrice > 0.0) {
            WaterfallConfiguration.builder().setFloor(floorPrice).build()
        } else {
            WaterfallConfiguration.empty()
        }
        IronSource.setWaterfallConfiguration(configuration, getWaterfallInstanceId(type))
        bidAgent.beginRequest()
    }

    override fun initAgent(): MediationAgent {
        // Fails with a NullPointerException if bid has not set the agent yet.
        return agent!!
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && (agent?.isAdCached == true)
    }

    override fun onLoaded(agent: MediationAgent) {
        // Callbacks from an agent other than the current one are ignored.
        if (this.agent != agent) return

        val adInfo = (agent as? IronSourceAdAgent)?.getAdInfo()
        if (adInfo == null) {
            agent.onAdFailedToLoad("Loaded but ad info is null", 0)
            return
        }
        val ironSourceAgent = agent as IronSourceAdAgent
        demandSource =
            getDemandSourceName(adInfo.adNetwork)
        ironSourceAgent.setNetwork(demandSource)
        ironSourceAgent.setIdentifier(adInfo.instanceId)

        val price = adInfo.revenue
        // Revenue is scaled by 1000 into a CPM, so 0.0025 becomes 2.5.
        val cpm = if (price != null && price > 0.0) {
            priceAccuracy = getPriceAccuracy(adInfo.precision)
            price * 1000.0
        } else {
            agent.warning("Loaded with unknown price from " + adInfo.adNetwork + " with encrypted CPM " + adInfo.encryptedCPM)
            priceAccuracy = 2
            // Without a price, Facebook uses its network eCPM and other networks use the last
            // price or 0.001; the result is then raised to the floor, so a floor of 1.2 with no
            // last price bids 1.2.
            val estimated = if (demandSource == "Facebook") {
                findNetworkECPM("Facebook", type)
            } else if (lastPrice > 0.0) lastPrice else 0.001
            maxOf(estimated, floorPrice)
        }
        bid = BidResponse(cpm)

        super.onLoaded(agent)
    }
}
