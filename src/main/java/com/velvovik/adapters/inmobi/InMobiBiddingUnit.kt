/*
 * Runs an InMobi bid for one request. bid creates a banner agent for type 1 or a fullscreen agent
 * for any other type, installs it and starts runBid on the main thread. The agent reports back
 * through onRequestStatus or onAdInfoReceived. Both ignore callbacks from any agent other than the
 * current one and post the result to the handler. On success this sets the demand source, bid and
 * expiry, and on failure it converts the InMobi status.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

/**
 * Bidding unit for requests to InMobi SDK.
 */
internal class InMobiBiddingUnit(
    type: Int,
    data: MediationInfo,
    private val requestId: Long
) : BiddingUnit(type, data, requestId.toString()) {

    override fun bid(request: BidRequest) {
        val bidAgent = when (type) {
            1 -> InMobiBannerAgent(requestId, this)
            else -> InMobiFullscreenAgent(requestId, this)
        }
        initAgentOnBidRequest(bidAgent)

        val context = request.context
        CASHandler.main {
            // An exception thrown by runBid is posted as a failed bid instead of escaping the
            // main-thread task.
            try {
                (agent as BiddingAgent).runBid(context, this)
            } catch (e: Throwable) {
                CASHandler.post {
                    onBidRequestFailed(e.toString())
                }
            }
        }
    }

    override fun initAgent(): MediationAgent {
        // Relies on agent being set before this call, and the !! throws otherwise.
        return agent!!
    }

    /**
     * Called when the ad request failed with error.
     */
    fun onRequestStatus(agent: MediationAgent, status: InMobiAdRequestStatus) {
        if (this.agent != agent) return

        postRequestResult(null, status)
    }

    /**
     * Called when the ad request successfully receive an ad.
     */
    fun onAdInfoReceived(agent: MediationAgent, info: AdMetaInfo) {
        if (this.agent != agent) return

        postRequestResult(
            info,
            InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR)
        )
    }

    private fun postRequestResult(info: AdMetaInfo?, status: InMobiAdRequestStatus) {
        CASHandler.post {
            if (info != null) {
                // Falls back to "InMobi" when bidInfo has no adSourceName.
                demandSource = info.bidInfo.optString("adSourceName", "InMobi")

                bid = BidResponse(info.bid)
                setExpiredDelay()
                onRequestSuccess()
            } else {
                // A null status message becomes an empty string, and the code is converted by
                // InMobiErrorCodes.
                onRequestFailed(status.message ?: "", InMobiErrorCodes.convert(status), -1)
            }
        }
    }

    interface BiddingAgent {
        fun runBid(context: Context, unit: InMobiBiddingUnit)
    }
}
