// Stands in for the CAS SDK's bidding types (com.velvovik.mediation.bidding); no auction server is rebuilt, so a bid
// that needs one fails.
package com.velvovik.mediation.bidding

import android.content.Context
import android.util.Log
import com.cleversolutions.ads.AdSize
import com.velvovik.internal.mediation.AgentEventListener
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.MediationUnit
import org.json.JSONObject
import org.json.JSONStringer

class BidResponse(val price: Double)

class AuctionNotice(val isWon: Boolean, val price: Double, val network: String, val reason: Int) {
    fun response(result: JSONObject?) {}
}

/** Writes an OpenRTB-like request body: createBody, createImp ... endImp, createApp, createUser. */
class BidRequest(val context: Context, val floor: Double, val adSize: AdSize?) {
    fun createBody(type: Int): JSONStringer = JSONStringer().`object`().key("imp").array()

    fun createImp(placementId: String, network: String, sdkVersion: String, writer: JSONStringer) {
        writer.`object`().key("tagid").value(placementId)
    }

    fun appendScreenSize(writer: JSONStringer) {
        val metrics = context.resources.displayMetrics
        writer.key("w").value(metrics.widthPixels).key("h").value(metrics.heightPixels)
    }

    fun endImp(writer: JSONStringer) {
        writer.endObject().endArray()
    }

    fun createApp(appId: String, publisherId: String, writer: JSONStringer): JSONStringer =
        writer.key("app").`object`().key("id").value(appId)

    fun createUser(writer: JSONStringer): JSONStringer = writer.key("user").`object`()
}

abstract class BiddingUnit(val type: Int, val data: MediationInfo, id: String) : MediationUnit(id), AgentEventListener {
    var agent: MediationAgent? = null
    var demandSource = ""
    var bid: BidResponse? = null
    var priceAccuracy = 0
    var lastPrice = 0.0
    var adMarkup: String? = null

    abstract fun bid(request: BidRequest)
    abstract fun initAgent(): MediationAgent
    open fun isAdCached() = bid != null
    override fun onLoaded(agent: MediationAgent) {}
    override fun onFailedToLoad(agent: MediationAgent) = onRequestFailed("Load failed", agent.statusCode, -1)
    open fun sendNotice(notice: AuctionNotice) = notice.response(null)

    fun initAgentOnBidRequest(agent: MediationAgent) {
        this.agent = agent
    }

    fun setSelfLoadListenerFor(agent: MediationAgent) {
        agent.loadListener = this
    }

    fun onBidRequestFailed(message: String) = onRequestFailed(message, 0, -1)

    fun onRequestFailed(message: String, code: Int, delay: Int) {
        bid = null
        Log.w("CAS.AI", "$placementId: bid failed: $message ($code)")
    }

    fun onRequestSuccess() {}
    fun setExpiredDelay() {}
    fun isExpired() = false
    fun findNetworkECPM(network: String, type: Int) = 0.0

    fun disposeAd() {
        agent?.disposeAd()
        agent = null
    }

    fun processPOSTRequest(url: String, body: String) = onBidRequestFailed("No auction server")
}
