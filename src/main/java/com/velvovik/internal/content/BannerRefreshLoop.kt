/*
 * Runs the automatic refresh cycle for one banner mediation agent. attachTo places the agent's
 * view in a banner container, then sets the active flag and posts this object as a job on
 * CASHandler. Each run counts one tick and asks the container to load a new ad once the count
 * reaches its refresh interval. Agent callbacks for loads, failures, clicks and paid revenue
 * arrive here and go to the container held in containerHolder. cancel, hideIn and the loss of the
 * container clear the active flag, and banners with size id 2 are refreshed from hideIn instead of
 * from run.
 */
package com.velvovik.internal.content

import android.os.Handler
import android.view.View
import com.velvovik.internal.ContainerHolder
import com.velvovik.internal.ErrorReporter
import com.velvovik.internal.bidding.AdLogger
import com.velvovik.internal.impl.AbstractBannerView
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.mediation.AgentEventListener
import com.velvovik.internal.releaseAgent
import com.velvovik.internal.removeFromParent
import com.velvovik.internal.services.CoreServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.base.CASJob
import com.velvovik.sdk.nativead.CASNativeView
import com.cleversolutions.ads.AdPaidCallback
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.AdType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The failure goes to the controller first, then through onFailedToLoad, which destroys the
 * container's view with code 1001.
 */
private fun reportLoadFailure(loop: BannerRefreshLoop, ex: Throwable) {
    loop.controller.reportFailure(loop.agent, ex)
    loop.onFailedToLoad(loop.agent)
}

private fun releaseAgentView(loop: BannerRefreshLoop) {
    releaseAgent(loop.agent)
}

/**
 * Internal class that represents the loop of
 * automatically refreshing the Banner Ads.
 */
internal class BannerRefreshLoop(
    agent: MediationBannerAgent,
    controller: AdController
) : AbstractAdContent(controller, null),
    AdPaidCallback,
    CASJob,
    AgentEventListener {

    val agent: MediationBannerAgent

    /**
     * Counts run ticks since the last start call and is never reset elsewhere; with a refresh
     * interval of 30, a load is attempted on the 30th tick and on every later tick.
     */
    @Volatile
    private var refreshCount = 0

    private var handler: Handler? = null
    /**
     * An empty holder tells run that the container is gone, so the loop stops and the agent is
     * released.
     */
    private val containerHolder = ContainerHolder<AbstractBannerView?>(null)
    /**
     * getAndSet on this flag lets only one caller post the job or cancel it, so the job is never
     * posted twice.
     */
    private val active = AtomicBoolean(false)

    /**
     * Routes the agent's content and load events to this loop, and uses this loop as its own paid
     * callback.
     */
    init {
        this.agent = agent
        agent.contentListener = this
        agent.loadListener = this
        callback = this
    }

    override fun getThread(): Handler? {
        return handler
    }

    override fun setThread(thread: Handler?) {
        handler = thread
    }

    override val isActive: Boolean get() {
        return active.get()
    }

    /**
     * Only the call that switches the flag from true to false removes the pending job and drops
     * the handler.
     */
    override fun cancel() {
        if (active.getAndSet(false)) {
            agent.log("Refresh loop canceled", true)
            handler?.removeCallbacks(this)
            handler = null
        }
    }

    fun start() {
        // Resets only the counter; the job is started by attachTo.
        refreshCount = 0
    }

    override fun onClicked() {
        val view = containerHolder.value
        view?.adListener?.onAdViewClicked(view)
    }

    override fun onAdRevenuePaid(info: AdStatusHandler) {
        val view = containerHolder.value
        view?.adListener?.onAdViewPresented(view, info)
    }

    override fun onLoaded(agent: MediationAgent) {
        // Events from any other agent are ignored.
        if (this.agent != agent) return
        // A refreshable agent reloads by itself, so its new content is not passed to the container
        // here.
        if (this.agent.refreshable) {
            agent.log("The ad was refreshed outside of Orbis control")
            return
        }
        agent.log("The ad refresh interval has been reset", true)
        try {
            val view = containerHolder.value ?: return
            view.onAdContentReady(agent, controller)
        } catch (e: Throwable) {
            ErrorReporter.report(e, "Banner refresh: ", "orbis.example", e)
        }
    }

    /**
     * Clearing the load listener stops further load events from this agent from reaching the loop.
     */
    override fun onFailedToLoad(agent: MediationAgent) {
        if (this.agent != agent) return
        agent.log("The ad has ended, the next ad is loading")
        agent.loadListener = null
        containerHolder.value?.destroyAdViewAndCallError(
            1001,
            true
        )
    }

    override fun run() {
        val view = containerHolder.value
        if (view == null) {
            // Only the first run that finds no container releases the agent.
            if (active.getAndSet(false)) {
                agent.log("Ad banner container lost")
                releaseAgent(agent)
            }
            return
        }
        // While services are disabled the tick is skipped and not counted.
        if (CoreServices.isDisabled) return
        // Comparing with false means a null manager is not treated as disabled.
        if (view.manager?.isEnabled(AdType.Banner) == false) {
            agent.log("Refresh ad job canceled: Banner manager is disabled")
            view.destroyAdViewAndCallError(
                1002,
                true
            )
            active.set(false)
            return
        }
        // Paused time is not counted, so the interval covers only unpaused ticks.
        if (agent.refreshPaused.get()) {
            return
        }
        refreshCount++

        // Size id 2 is refreshed only when hidden
        if (agent.sizeId != 2
            && agent.refreshable
            && !view.inLoadedState
            && view.refreshInterval > 0
            && refreshCount >= view.refreshInterval
        ) {
            // Because the count is not reset here, the load is retried on each later tick until
            // the container is in a loaded state.
            view.tryLoadAd()
        }
    }

    fun attachTo(container: AbstractBannerView) {
        try {
            val adView = agent.view
                ?: throw NullPointerException("Ad View is Null")

            val parentView = adView.parent
            // The view is already in this container, so only the job is restarted, and only if it
            // is not running.
            if (parentView == container) {
                if (active.getAndSet(true).not()) {
                    agent.log("Refresh loop resumed", true)
                    CASHandler.post(1000, this)
                }
                return
            }
            // The view is detached from any earlier parent and the container is emptied before the
            // view is added.
            adView.removeFromParent()

            try {
                container.removeAllViews()
            } catch (e: Throwable) {
                agent.warning("Remove all child: $e")
            }

            if (adView is CASNativeView) {
                // A pending native ad is applied once and then cleared, before the view is added.
                adView.pendingAd?.get()?.let { pendingAd ->
                    adView.setNativeAd(pendingAd)
                    adView.pendingAd = null
                }
            }
            adView.visibility = View.VISIBLE
            container.addView(adView)

            // The agent is created and the show is tracked only the first time; later attaches
            // only resume it.
            if (isShown) {
                agent.resume()
                agent.log("Shown ads")
            } else {
                agent.create()
                agent.resume()
                onShown(agent)

                trackEvent("TryShow", agent)
            }
            // Start refresh job
            if (active.getAndSet(true).not()) {
                agent.log("Refresh loop resumed", true)
                CASHandler.post(1000, this)
            }
        } catch (e: IllegalStateException) {
            agent.onAdFailedToLoad(
                e.message,
                1001,
                1000
            )
        } catch (e: Throwable) {
            CASHandler.post {
                reportLoadFailure(this, e)
            }
        }
    }

    /**
     * The agent is released on a later post, after the view has been hidden and the container
     * cleared.
     */
    fun release(container: AbstractBannerView) {
        hideIn(container)
        setContainer(null)

        // Release the agent in the next loop
        CASHandler.post {
            releaseAgentView(this)
        }
    }

    override fun finish() {
        try {
            agent.impressionComplete()
        } catch (e: Throwable) {
            agent.warning("Impression complete: $e")
        }
    }

    fun setContainer(container: AbstractBannerView?) {
        if (container != null) {
            containerHolder.value = container
        } else {
            containerHolder.clear()
        }
    }

    fun hideIn(container: AbstractBannerView) {
        // Stops the job first, so run cannot try to load while the view is being hidden.
        cancel()

        val child = agent.view
        // Only a visible view is paused, so repeated hides do not pause the agent twice.
        if (child != null && child.visibility != View.GONE) {
            try {
                agent.log("Hidden ads", true)
                agent.pause()
            } catch (e: Throwable) {
                agent.warning("Exception on pause: $e")
            }
            child.visibility = View.GONE
        }
        try {
            container.removeAllViewsInLayout()
        } catch (e: Throwable) {
            agent.warning("Remove all child: $e")
        }

        // Uses the same test as run but on the container, so size id 2 banners load their next ad
        // while they are hidden.
        if (agent.sizeId == 2
            && agent.refreshable
            && !container.inLoadedState
            && container.refreshInterval > 0
            && refreshCount >= container.refreshInterval
        ) {
            if (CoreServices.isVerboseLogging) {
                AdLogger.log("BannerView" + container.size, ": Try load new ad on hidden", 2, "orbis.example")
            }
            container.tryLoadAd()
        }
    }

}
