/*
 * Implements MediationManager with no ads at all. It reports demo mode and reports every ad type
 * as disabled, with nothing ready or visible. Load, show and app-return calls do nothing and never
 * invoke the callbacks they are given. Only managerID, a new event per instance and
 * lastPageAdContent hold state, and nothing here fires the event.
 */
package com.velvovik.internal.impl

import android.app.Activity
import com.velvovik.sdk.base.CASEvent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.MediationManager

internal class NoOpMediationManager(override val managerID: String) : MediationManager {
    override val isDemoAdMode: Boolean
        get() = true
    override val onAdLoadEvent = CASEvent<Any>()
    override var lastPageAdContent: LastPageAdContent? = null

    /**
     * The flag is thrown away, so isEnabled keeps returning false even after a type is enabled.
     */
    override fun setEnabled(type: AdType, enabled: Boolean) {}
    override fun isEnabled(type: AdType): Boolean = false
    override val isFullscreenAdVisible: Boolean
        get() = false
    override val isInterstitialReady: Boolean
        get() = false
    override fun loadInterstitial() {}
    /**
     * The callback is never called, so a caller waiting for a shown or failed result gets no
     * answer.
     */
    override fun showInterstitial(activity: Activity, callback: AdCallback?) {}
    override val isRewardedAdReady: Boolean
        get() = false
    override fun loadRewardedAd() {}
    override fun showRewardedAd(activity: Activity, callback: AdCallback?) {}
    override fun enableAppReturnAds(callback: AdCallback) {}
    override fun skipNextAppReturnAds() {}
    override fun disableAppReturnAds() {}
}
