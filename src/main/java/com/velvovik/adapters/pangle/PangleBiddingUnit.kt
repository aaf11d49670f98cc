/*
 * Runs a bid for one ad slot by loading a real ad through an agent chosen from type, then uses the
 * price the SDK attaches to the loaded ad as the bid. bid starts the load, onLoaded turns the
 * result into a BidResponse, and sendNotice later reports the auction outcome to the loaded ad's
 * bidding client. The agent field is shared state: onLoaded and sendNotice act only on whatever
 * agent it currently holds.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.AuctionNotice
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BiddingUnit

import org.json.JSONObject

import java.util.Locale

internal class PangleBiddingUnit(
    type: Int,
    data: MediationInfo,
    slotId: String
) : BiddingUnit(type, data, slotId) {

    private val isNative = type and 8 == 8

    override fun bid(request: BidRequest) {
        val agent: MediationAgent = when (type) {
            1 -> {
                if (isNative) {
                    PangleNativeAgent(placementId)
                } else {
                    PangleBannerAgent(placementId)
                }
            }
            2 -> {
                PangleInterstitialAgent(placementId)
            }
            4 -> {
                PangleRewardedAgent(placementId)
            }
            else -> throw NotImplementedError()
        }
        initAgentOnBidRequest(agent)
        setSelfLoadListenerFor(agent)
        agent.beginRequest()
    }

    override fun initAgent(): MediationAgent {
        // Assumes an agent is already held; the !! throws if it is null.
        return agent!!
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && agent?.isAdCached == true
    }

    override fun onLoaded(agent: MediationAgent) {
        // Ignores load callbacks from any agent other than the current one.
        if (this.agent != agent) return
        val ad = (agent as? PangleAdAgent)?.ad
        if (ad == null) {
            agent.onAdFailedToLoad("Ad id null", 0)
            return
        }
        val extraInfo = ad.mediaExtraInfo
        if (extraInfo.isNullOrEmpty()) {
            agent.onAdFailedToLoad("Not bidding placement", 6)
            return
        }
        // A price that is missing or is not a Number gives a bid of 0.0, while a Number price of
        // 1.25 gives BidResponse(1.25).
        val bidVal = extraInfo["price"] as? Number
        val bid = bidVal?.toDouble() ?: 0.0
        this.bid = BidResponse(bid)
        super.onLoaded(agent)
    }

    override fun sendNotice(notice: AuctionNotice) {
        val bidClient = (agent as? PangleAdAgent)?.ad as? PAGClientBidding
        if (bidClient == null) {
            notice.response(JSONObject().put("error", "Bid client is null"))
            return
        }
        if (notice.isWon) {
            bidClient.win(notice.price)
            notice.response(null)
        } else if (isExpired()) {
            // Network names not in the table are lowercased with Locale.ENGLISH, so the result
            // does not vary with the device locale.
            val bidder = when (notice.network) {
                "AdMob" -> "admob"
                "Facebook" -> "fan"
                "IronSource" -> "is"
                "AppLovin" -> "applovin"
                else -> notice.network.lowercase(Locale.ENGLISH)
            }
            // Reasons 102 and 103 both map to "102"; any unlisted reason becomes "1".
            val lossCode = when (notice.reason) {
                2 -> "2"
                100 -> "100"
                102, 103 -> "102"
                else -> "1"
            }
            bidClient.loss(notice.price, lossCode, bidder)
            disposeAd()
            notice.response(null)
        } else {
            notice.response(null)
        }
    }
}
