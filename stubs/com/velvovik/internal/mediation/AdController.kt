// Stands in for the CAS SDK's ad controller base and its request types (com.velvovik.internal.mediation).
package com.velvovik.internal.mediation

import android.app.Activity
import android.content.Context
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.velvovik.internal.AdData
import com.velvovik.internal.impl.AdManagerImpl
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BiddingUnit

interface AgentEventListener {
    fun onLoaded(agent: MediationAgent)
    fun onFailedToLoad(agent: MediationAgent)
}

class AdRequestInfo(val name: String, val state: String, val code: Int)

/** The ad units of one ad type: their agents, bids and the manager they serve. No loading core is rebuilt. */
abstract class AdController(val adType: AdType, val data: AdData, floors: FloatArray, val adSize: AdSize?) {
    val type get() = adType
    val id get() = adType.name
    var manager: AdManagerImpl? = null
        private set
    var agent: MediationAgent? = null
    var context: Context? = null
    val loadingState = LoadingState()
    val biddingInfo = BiddingInfo()

    abstract fun copyWithFloors(data: AdData, floors: FloatArray): AdController
    abstract fun refreshQueue()
    abstract fun getTypeName(): String
    open fun deliverNextAd() {}
    open fun cleanupQueue() {}
    open fun onLoadFailed(status: Int, duration: Int) {}

    fun bindManager(manager: AdManagerImpl?) {
        this.manager = manager
    }

    fun finishClone() {}
    fun findContext() = context

    fun setActivity(activity: Activity) {
        context = activity
    }

    fun startLoading(context: Context) = onLoadFailed(3, 0)
    fun notifyQueueChanged() {}
    fun requestNextAd() {}
    fun reloadAds() {}
    fun reportLoadFailure(agent: MediationAgent, error: Throwable) = agent.warning("Load failed: $error")
    fun reportFailure(agent: MediationAgent, error: Throwable) = agent.warning("Failed: $error")
    fun reportShowFailed(agent: MediationAgent, error: Exception) = agent.warning("Show failed: $error")

    class LoadingState {
        val networks = emptyList<MediationAgent>()
        fun isLoading() = false
    }

    class BiddingInfo {
        val bids = emptyList<BiddingUnit>()
        fun isFailed() = false
    }
}
