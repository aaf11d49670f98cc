/*
 * Handles one request to show a full-screen ad. It picks a source: the controller's loaded agent,
 * an integration loader when bidding is on, a redirect to interstitial for rewarded ads, or a
 * last-page loader. It then makes this object the single shared currentAd and shows it on the main
 * thread. Agent results come back through contentListener to onAgentShowFailed and onAgentClosed.
 * Both clear the shared companion state, run pending close events, release the agent and request a
 * reload. A failed show is retried once with a fresh instance flagged isRetry.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.util.Log
import com.velvovik.internal.describeError
import com.velvovik.internal.integration.IntegrationConfig
import com.velvovik.internal.integration.IntegrationLoader
import com.velvovik.internal.lastpagead.LastPageAdLoader
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.mediation.AdRequestInfo
import com.velvovik.internal.releaseFromActivity
import com.velvovik.internal.services.CoreServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.CASEvent
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.base.CASJob
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import java.util.concurrent.atomic.AtomicLong

internal class FullScreenAdContent(
    controller: AdController,
    callback: AdCallback?
) : AbstractAdContent(controller, callback) {

    /**
     * The agent being shown; it is nulled by clearState.
     */
    private var agent: MediationAgent? = null
    /**
     * Stamped on every show call and compared by later calls to detect an overlapping ad.
     */
    private var showTime = 0L
    /**
     * Runnables stored here are run once and removed by clearState.
     */
    private val closeEvents = CASEvent<Any?>()
    private var priority = 0
    /**
     * True only on the replacement made after a failure, which limits retries to one.
     */
    private var isRetry = false

    fun setPriority(priority: Int) {
        this.priority = priority
    }

    override fun onAgentShowFailed(agent: MediationAgent, error: Throwable) {
        super.onAgentShowFailed(agent, error)

        // Events from an ad that is no longer current are ignored after the base flags are
        // updated.
        if (this !== currentAd) return

        agent.warning("Show failed: $error")
        agent.setErrorDelay(error.message.toString(), 30, -1)

        clearState(this)

        trackEvent("Fail:$error", agent)
        if (error is Exception) {
            controller.reportShowFailed(agent, error)
        }
        handleAgentClosed(this, agent)

        // A retry that also fails reports code 0, which skips the debug log and event tracking.
        if (isRetry) {
            reportFailure(0, null)
            return
        }
        val newAd = FullScreenAdContent(controller, callback)
        newAd.priority = priority
        newAd.isRetry = true
        // A null activity makes the retry resolve its activity from the controller context or the
        // activity tracker.
        newAd.show(null)
    }

    override fun onAgentClosed(agent: MediationAgent) {
        if (this !== currentAd) return
        CoreServices.sessionListener?.onAdClosed()
        val adType = controller.adType

        if (adType === AdType.Interstitial) {
            // Closing time is stored only for interstitials, in a shared atomic value.
            lastInterstitialTime.set(System.currentTimeMillis())
        }
        clearState(this)
        // Interstitials always get the completion callback; other types get it only after finish()
        // was called.
        if (isFinished || controller.adType === AdType.Interstitial) {
            agent.log("Completed")
            CallbackDispatcher(callback).dispatch(1, Unit)
        }
        agent.log("Closed")
        trackEvent("Closed", agent)
        CallbackDispatcher(callback).dispatch(2, Unit)
        handleAgentClosed(this, agent)
    }

    fun show(activity: Activity?) {
        val manager = controller.manager ?: return
        val activityForShow: Activity
        if (activity != null) {
            controller.setActivity(activity)
            activityForShow = activity
        } else {
            // Falls back first to the controller's context when it is an Activity, then to the
            // tracked activity; without either the request fails.
            activityForShow = controller.context as? Activity
                ?: CoreServices.activities.getActivityOrNull()
                ?: run {
                    logError("Activity to present ads are lost")
                    reportFailure(0, "NoContext")
                    return
                }
        }
        val currentTime = System.currentTimeMillis()
        showTime = currentTime
        val ad = currentAd

        if (ad != null) {
            // If the previous show was at 1000 ms, a call at 9000 finds 11000 >= 9000 and is
            // rejected with 2002. A call at 12000 treats the old ad as stale, fails it and
            // continues.
            if (ad.showTime + 10_000L >= currentTime) {
                // Another Ad is visible
                reportFailure(2002, "Displayed:" + ad.agent?.network)
                return
            } else {
                logError("Visible ads skipped after timeout: " + (showTime - ad.showTime))
                ad.reportFailure(0, null)
            }
        }

        if (CoreServices.isAppPaused) {
            reportFailure(2003, "AppPaused")
            return
        }
        val currentAgent = controller.agent

        if (currentAgent != null) {
            tryShow(currentAgent, activityForShow)
            return
        }

        // With bidding on, the loader itself is shown as the agent.
        if (CoreServices.isNetworkBiddingEnabled) {
            val config = IntegrationConfig(activityForShow, manager)
            val loader = IntegrationLoader(
                config,
                controller.loadingState,
                AdRequestInfo(
                    "LastPage",
                    if (CoreServices.networkMonitor.isConnected) "WithNet" else "NoNet",
                    12
                )
            )
            tryShow(loader, activityForShow)
            return
        }

        // Video Ads Costs lower than Interstitial Ads Costs
        if (controller.adType === AdType.Rewarded
            && CAS.settings.allowInterstitialAdsWhenVideoCostAreLower
        ) {
            if (CoreServices.isDebugLogEnabled) {
                showDebugLog("Ad not ready. But impression redirected to Interstitial Ad")
            }
            // Shown through the manager's controller with the same callback and priority.
            val content = FullScreenAdContent(manager.controller, callback)
            content.priority = priority
            content.show(activityForShow)
            return
        }

        val loadingState = controller.loadingState
        val biddingInfo = controller.biddingInfo
        val lastPageAdContent = manager.lastPageAdContent

        if (lastPageAdContent != null) {
            val loader = LastPageAdLoader(
                lastPageAdContent,
                loadingState,
                AdRequestInfo(
                    "LastPage",
                    if (CoreServices.networkMonitor.isConnected) "WithNet" else "NoNet",
                    12
                )
            )
            tryShow(loader, activityForShow)
            return
        }

        // No source could show, so state is cleared and the failure code is chosen from the
        // loading and bidding status.
        clearState(this)
        when {
            loadingState.networks.isEmpty() && biddingInfo.bids.isEmpty() -> reportFailure(
                6, "NoConfig"
            )
            !loadingState.isLoading() && biddingInfo.isFailed() -> if (CoreServices.networkMonitor.isConnected)
                reportFailure(1001, "NoFill")
            else reportFailure(2, "NoNet")
            else -> reportFailure(1001, "Loading")
        }
        // With a null agent this only triggers the reload step.
        handleAgentClosed(this, null)
    }

    private fun showAgentOnMain(agent: MediationAgent, activity: Activity) {
        try {
            agent.showAd(activity)
        } catch (error: Throwable) {
            // Any exception from showAd goes to the agent's failure report instead of escaping the
            // main-thread task.
            agent.onAdFailedToShow(error)
        }
    }

    private fun tryShow(agent: MediationAgent, activity: Activity) {
        // currentAd is set before posting to the main thread, so a concurrent show call sees the
        // overlap. contentListener routes agent callbacks back to this instance.
        currentAd = this
        this.agent = agent

        trackEvent("TryShow", agent)
        agent.log("Try show", true)
        agent.statusCode = 0
        agent.contentListener = this
        CASHandler.main(priority) {
            showAgentOnMain(agent, activity)
        }
    }

    private fun reportFailure(code: Int, eventName: String?) {
        val message = describeError(code)
        // Code 0 means a silent dismissal, so the debug log is skipped; a null eventName skips
        // event tracking.
        if (code != 0 && CoreServices.isDebugLogEnabled) {
            showDebugLog("Show Failed: $message")
        }
        CallbackDispatcher(callback).dispatch(3, message)
        if (eventName != null) {
            CoreServices.eventTracker.logEvent(controller.adType.name, eventName)
        }
    }

    private fun showDebugLog(message: String) {
        Log.d("CAS.AI", "${controller.id}: $message")
    }

    private fun logError(message: String) {
        Log.println(Log.ERROR, "CAS.AI", controller.id + ": " + message)
    }

    companion object {

        const val STATE_NONE = 0

        /**
         * Shared by all instances, so only one full-screen ad is tracked as visible at a time.
         */
        var currentAd: FullScreenAdContent? = null
            private set

        var currentJob: CASJob? = null

        val lastInterstitialTime = AtomicLong(0L)

        fun getAgent(ad: FullScreenAdContent): MediationAgent? {
            return ad.agent
        }

        /**
         * Resets the shared state, then runs the close events.
         */
        fun clearState(ad: FullScreenAdContent) {
            currentAd = null
            ad.agent = null
            currentJob?.cancel()
            currentJob = null
            val events = ad.closeEvents
            // The list root is taken and the list cleared before running, so each runnable runs
            // once even if one calls clearState again. A throwing runnable is logged and the rest
            // still run.
            var node = events.root
            events.clear()
            while (node != null) {
                val next = node.next
                try {
                    (node.value as Runnable).run()
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }

        fun handleAgentClosed(ad: FullScreenAdContent, agent: MediationAgent?) {
            ad.notifyManagerAndReload(agent)
        }

        fun dismissAd(ad: FullScreenAdContent) {
            // Uses code 0, so the app gets the failure callback without a debug log or tracked
            // event.
            ad.reportFailure(STATE_NONE, null)
        }
    }

    private fun notifyManagerAndReload(agent: MediationAgent?) {
        if (agent != null) {
            agent.releaseFromActivity()
            agent.manager?.onAgentReleased(agent)
        }
        // Reloading is skipped only when the loading mode is 5.
        if (CAS.settings.loadingMode != 5) {
            controller.requestNextAd()
            controller.reloadAds()
        }
    }
}
