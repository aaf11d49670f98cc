/*
 * Tracks one ad impression as a set of bit flags and forwards mediation agent events to the app's
 * callback through CallbackDispatcher. Agents call onAgentShown, then reportImpression or
 * reportRevenue, and onClick. Each of these checks its flag first, so repeated calls do not log or
 * record twice. The impression flag is set only in logImpression, which records through
 * CoreServices. resetImpression clears that flag so the next report is logged again.
 */
package com.velvovik.internal.content

import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.CoreServices
import com.velvovik.mediation.MediationAgent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdPaidCallback

internal abstract class AbstractAdContent(
    val controller: AdController,
    callback: AdCallback?
) {
    /**
     * Can be replaced after construction; every dispatch reads the value current at that moment.
     */
    var callback = callback
    /**
     * 0 - Nope
     * 1 - Shown
     * 2 - Impression sent
     * 4 - Finished
     * 8 - Clicked
     */
    private var flags: Int = 0

    val isShown
        get() = flags.and(1) == 1

    val isFinished
        get() = flags.and(4) == 4

    /**
     * Idempotent; subclasses read the result through isFinished when the ad closes.
     */
    open fun finish() {
        if (flags.and(4) == 4) return
        flags = flags or 4
    }

    fun onAgentShown(agent: MediationAgent) {
        if (flags.and(1) == 1) return
        flags = flags or 1 // isShown state
        val info = AdStatusInfo(agent)
        info.creativeIdentifier?.let {
            agent.log("Shown creative: $it")
        } ?: agent.log("Shown")
        val dispatcher = CallbackDispatcher(callback)
        // When the agent does not wait for payment data and no impression is logged yet, the
        // impression is recorded here with dispatch code 7. Otherwise code 5 is sent and the
        // impression is left to reportImpression or reportRevenue.
        if (!agent.isWaitForPayments && flags.and(2) != 2) {
            logImpression(agent, info)
            dispatcher.dispatch(7, info)
        } else {
            dispatcher.dispatch(5, info)
        }
    }

    fun reportImpression(agent: MediationAgent) {
        // Does nothing once an impression is logged, so an impression already recorded in
        // onAgentShown is not recorded again.
        if (flags.and(2) == 2) return
        val info = AdStatusInfo(agent)
        logImpression(agent, info)
        (callback as? AdPaidCallback)?.also { paidCallback ->
            CallbackDispatcher(paidCallback)
                .dispatch(6, info)
        }
    }

    fun reportRevenue(agent: MediationAgent, revenue: Double, priceAccuracy: Int) {
        if (flags.and(2) == 2) return
        val info: AdStatusInfo
        if (revenue > 0.0) {
            val estimatedRevenue = agent.cpm / 1000.0
            // With cpm 2.0 the estimate is 0.002; a revenue of 0.0015 falls short by 0.0005, which
            // exceeds 0.002 / 5 = 0.0004, so the message is logged.
            if (estimatedRevenue - revenue > estimatedRevenue / 5.0) {
                agent.log("Revenue fell more than 10%")
            }
            info = AdStatusInfo(agent, revenue, priceAccuracy)
        } else {
            // Zero or negative revenue is recorded as 0.0 with accuracy 2.
            info = AdStatusInfo(agent, 0.0, 2)
        }
        logImpression(agent, info)
        (callback as? AdPaidCallback)?.also { paidCallback ->
            CallbackDispatcher(paidCallback)
                .dispatch(6, info)
        }
    }

    open fun onAgentShowFailed(agent: MediationAgent, error: Throwable) {
        // Overwrites every bit, which also drops finished and clicked; later shown, impression and
        // revenue calls then return early.
        flags = 3 // isShown and Impression Sent
    }

    fun resetImpression() {
        // Clears only the impression bit and keeps shown, finished and clicked.
        flags = flags and 2.inv()
    }

    open fun onAgentClosed(agent: MediationAgent) {

    }

    private fun logImpression(agent: MediationAgent, info: AdStatusInfo) {
        // The flag is set before recording, so the early-return checks elsewhere see it at once.
        flags = flags or 2 // Impression Sent flag
        val revenue = info.revenue
        agent.log("Impression: " + CoreServices.priceFormat.format(revenue))
        CoreServices.recordImpression(info, controller.adType.name)
    }

    fun onClick(agent: MediationAgent) {
        agent.log("Click")
        // The click callback fires on every click, but only the first click is tracked.
        CallbackDispatcher(callback).dispatch(0, Unit)
        if (flags.and(8) == 8) return
        flags = flags or 8 // Clicked flag
        trackEvent("Click", agent)
    }

    protected fun trackEvent(action: String, agent: MediationAgent) {
        // Tracks only when network bidding is off, the agent has a network name and the controller
        // has a manager.
        if (!CoreServices.isNetworkBiddingEnabled && agent.network.isNotEmpty()) {
            val id = controller.manager?.id ?: return
            CoreServices.eventTracker.logEvent(agent, action, id)
        }
    }
}
