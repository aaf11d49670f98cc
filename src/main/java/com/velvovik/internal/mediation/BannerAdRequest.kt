/*
 * Keeps a queue of banner views waiting for an ad of one size from one manager, and hands each
 * loaded ad to the most recently queued view that still matches. Views are held weakly in
 * loadQueue: loadView adds a view and starts loading, deliverNextAd takes views from the end, and
 * onLoadFailed notifies the waiting views and keeps only those with autoload on. cleanupQueue
 * compacts out cleared entries and views of another manager. Cloning moves the queued views into a
 * new request with new floors and then calls finishClone.
 */
package com.velvovik.internal.mediation

import android.util.Log
import com.velvovik.internal.AdData
import com.velvovik.internal.bidding.AdLogger
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.impl.AbstractBannerView
import com.velvovik.internal.lastpagead.LastPageAdContentImpl
import com.velvovik.internal.services.CoreServices
import com.velvovik.mediation.MediationAgent
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import java.lang.ref.WeakReference

internal class BannerAdRequest(
    type: AdType,
    data: AdData,
    floors: FloatArray,
    size: AdSize?
) : AdController(type, data, floors, size) {

    /**
     * Weak references keep the queue from holding views alive, so every pass skips entries whose
     * view was cleared.
     */
    private val loadQueue = ArrayList<WeakReference<AbstractBannerView>>()

    override fun copyWithFloors(data: AdData, floors: FloatArray): AdController {
        return cloneWithData(data, floors)
    }

    /**
     * Drains the queue from the end, so views reach the copy in reverse order. Each copy.loadView
     * rechecks size and manager and starts loading on the copy.
     */
    fun cloneWithData(data: AdData, floors: FloatArray): BannerAdRequest {
        val copy = BannerAdRequest(type, data, floors, adSize)
        copy.bindManager(manager)
        var reference = loadQueue.removeLastOrNull()
        while (reference != null) {
            val container = reference.get()
            if (container != null) {
                copy.loadView(container, null)
            }
            reference = loadQueue.removeLastOrNull()
        }
        // Called only after this request's queue has been emptied into the copy.
        finishClone()
        return copy
    }

    override fun deliverNextAd() {
        super.deliverNextAd()

        var container: AbstractBannerView? = null
        // Searches from the newest entry. For a queue of [A, B cleared, C of another size], C is
        // logged and dropped, B is skipped and A is chosen. Every entry popped on the way is
        // removed for good.
        while (loadQueue.isNotEmpty()) {
            container = loadQueue.removeAt(loadQueue.lastIndex).get()
            if (container != null) {
                if (container.size != adSize || container.manager != manager) {
                    Log.println(5, "CAS.AI", "${getTypeName()}: Invalid view removed from queue with size ${container.size} and manager ${container.manager?.managerID}")
                    container = null
                    continue
                }
                break
            }
        }

        // No matching view was found, so the loaded ad is left undelivered.
        if (container == null) {
            if (CoreServices.isLogEnabled) {
                AdLogger.log(getTypeName(), ": Ad Loaded but the Ad Container is not found", 3, "CAS.AI")
            }
            return
        }

        var agent: MediationAgent? = agent
        // With no agent, last-page content stands in. If there is none, the view is queued again,
        // which starts another load.
        if (agent == null) {
            val lastPage = manager?.lastPageAdContent
            if (lastPage == null) {
                Log.println(5, "CAS.AI", "${getTypeName()}: Ad Loaded but the agent not found")
                loadView(container, null)
                return
            }

            // If no context is found, the view has already left the queue and is not queued again.
            val context = container.context ?: findContext() ?: return
            val requestInfo = AdRequestInfo(
                "LastPage",
                if (CoreServices.network.isConnected) "WithNet" else "NoNet",
                12
            )
            agent = LastPageAdContentImpl(context, lastPage, data, requestInfo)
        }

        // If the view throws while taking the ad, the failure is reported and the view goes back
        // into the queue.
        try {
            container.onAdContentReady(agent, this)
        } catch (err: Throwable) {
            reportLoadFailure(agent, err)
            loadView(container, null)
            return
        }

        // Other views are still waiting, so listeners are told and the queue is compacted.
        if (loadQueue.isNotEmpty()) {
            notifyQueueChanged()
            cleanupQueue()
        }
    }

    override fun cleanupQueue() {
        // Clean the list and update it with valid references
        var upIndex = 0
        // Survivors are moved forward in order and the tail is then trimmed from the end, so
        // indexes stay valid. For [A, X cleared, B], B moves to index 1 and index 2 is removed.
        loadQueue.forEachIndexed { index, reference ->
            val container = reference.get()
            if (container != null && container.manager == manager) {
                if (upIndex != index) {
                    loadQueue[upIndex] = reference
                }
                upIndex++
            }
        }

        // Clear references if it is required
        if (upIndex < loadQueue.size) {
            for (i in loadQueue.lastIndex downTo upIndex) {
                loadQueue.removeAt(i)
            }
        }

        // The superclass cleanup runs only while views remain.
        if (loadQueue.isNotEmpty()) {
            super.cleanupQueue()
        }
    }

    override fun refreshQueue() {
        cleanupQueue()
    }

    override fun onLoadFailed(status: Int, duration: Int) {
        super.onLoadFailed(status, duration)
        val code = AdError(status)
        var upIndex = 0
        // Views of another size get no callback and are dropped. Matching views get the error and
        // stay only if autoload is on.
        loadQueue.forEachIndexed { index, reference ->
            val container = reference.get()
            if (container != null && container.manager == manager) {
                val autoloadEnabled = if (container.size == adSize) {
                    container.onAdContentNotReady(code)
                    container.isAutoloadEnabled
                } else false
                if (autoloadEnabled) {
                    if (upIndex != index) {
                        loadQueue[upIndex] = reference
                    }
                    upIndex++
                }
            }
        }
        if (upIndex < loadQueue.size) {
            for (i in loadQueue.lastIndex downTo upIndex) {
                loadQueue.removeAt(i)
            }
        }
    }

    override fun getTypeName(): String {
        return "Banner$adSize"
    }

    /**
     * Removes any earlier entry for this view first, so the view is queued once and at the end,
     * which makes it the next to receive an ad. A view then rejected for size or manager stays out
     * of the queue.
     */
    fun loadView(container: AbstractBannerView, refreshLoop: BannerRefreshLoop?) {
        // Clean the list and update it with valid references
        var upIndex = 0
        loadQueue.forEachIndexed { index, reference ->
            val oldContainer = reference.get()
            if (oldContainer != null && oldContainer.manager == manager && oldContainer != container) {
                if (upIndex != index) {
                    loadQueue[upIndex] = reference
                }
                upIndex++
            }
        }
        if (upIndex < loadQueue.size) {
            for (i in loadQueue.lastIndex downTo upIndex) {
                loadQueue.removeAt(i)
            }
        }

        if (container.size != adSize) {
            AdLogger.log(getTypeName(), ": Try load not match ad size", 5, "CAS.AI")
            return
        }

        val manager = manager
        if (manager == null || container.manager != manager) {
            AdLogger.log(getTypeName(), ": Try load not match mediation manager", 5, "CAS.AI")
            return
        }

        // The refresh loop is finished only once the view is accepted.
        refreshLoop?.finish()
        loadQueue.add(WeakReference(container))

        // When banners are disabled, the view stays queued but is told error 1002 and no load
        // starts.
        if (!manager.isEnabled(AdType.Banner)) {
            container.onAdContentNotReady(AdError(1002))
            return
        }

        // Without a context no load starts, but the view stays queued.
        val context = container.context
        if (context != null) {
            startLoading(context)
        }

        notifyQueueChanged()
        cleanupQueue()
    }
}
