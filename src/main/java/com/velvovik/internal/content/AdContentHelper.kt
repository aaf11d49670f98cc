/*
 * Helpers for the full-screen ad state held in FullScreenAdContent. They compute how long to wait
 * before the next interstitial and look up the agent of the ad being shown. They also schedule a
 * forced failure of that ad when a singleTask launcher activity is restarted while the app is
 * paused. Each restart check first cancels any earlier pending job, so at most one delayed failure
 * is scheduled.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import com.velvovik.internal.getActivityInfo
import com.velvovik.internal.services.CoreServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.android.CAS
import kotlin.math.max

internal object AdContentHelper {

    val remainingDelay: Int
        get() {
            val minDelay = CoreServices.defaultDelay
            val interstitialInterval = CAS.settings.interstitialInterval
            if (interstitialInterval <= 0) return minDelay
            val displayTime = FullScreenAdContent.lastInterstitialTime.get()
            // Example: last shown at 10000 ms, interval 5 s, now 12000 ms gives 10000 + 5000 -
            // 12000 = 3000, so the result is max(defaultDelay, 3000).
            val delay = displayTime + interstitialInterval * 1000L - System.currentTimeMillis()
            return if (delay > 0L) max(minDelay, delay.toInt()) else minDelay
        }

    fun getCurrentAgent(): MediationAgent? {
        return FullScreenAdContent.currentAd?.let { FullScreenAdContent.getAgent(it) }
    }

    /**
     * Fails the current impression when the launcher activity is restarted in singleTask mode.
     */
    fun checkLauncherRestart(activity: Activity) {
        // Cancelling on every call drops a failure scheduled by an earlier restart, even when the
        // checks below then return early.
        FullScreenAdContent.currentJob?.cancel()
        FullScreenAdContent.currentJob = null
        val currentAd = FullScreenAdContent.currentAd ?: return
        if (!CoreServices.isAppPaused) return
        val categories = activity.intent?.categories ?: return
        if (!categories.contains(Intent.CATEGORY_LAUNCHER)) return
        if (getActivityInfo(activity).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return
        FullScreenAdContent.currentJob = CASHandler.post(2000) {
            // After 2000 ms the block acts only if the same ad is still current, so an ad that was
            // closed or replaced meanwhile is left alone.
            if (currentAd == FullScreenAdContent.currentAd) {
                FullScreenAdContent.currentJob = null
                Log.println(
                    Log.ERROR,
                    "CAS.AI",
                    currentAd.controller.id + ": Restart launcher activity so impression failed"
                )
                // The agent is read before the state is cleared and the ad is dismissed, and is
                // then passed to handleAgentClosed.
                val agent = FullScreenAdContent.getAgent(currentAd)
                FullScreenAdContent.clearState(currentAd)
                FullScreenAdContent.dismissAd(currentAd)
                FullScreenAdContent.handleAgentClosed(currentAd, agent)
            }
        }
    }
}
