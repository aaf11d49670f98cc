/*
 * Mediation agent for one rewarded zone that wraps an AppLovin incentivized interstitial.
 * requestAd creates and preloads the ad with this agent as load listener. showAd presents it with
 * this agent as reward, display and click listener. The SDK callbacks are forwarded to the base
 * agent as loaded, shown, closed, clicked, completed or failed events.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAgent

class AppLovinRewardedAgent(
    zone: String,
    private val sdk: AppLovinSdk
) : MediationAgent(zone), AppLovinAdLoadListener, AppLovinAdDisplayListener,
        AppLovinAdClickListener, AppLovinAdRewardListener {

    private var interstitial: AppLovinIncentivizedInterstitial? = null

    /**
     * Cached only when the base agent reports a cached ad and an interstitial object still exists.
     */
    override val isAdCached: Boolean
        get() = super.isAdCached && interstitial != null

    override fun disposeAd() {
        super.disposeAd()
        interstitial = null
    }

    override fun requestAd() {
        val zoneId = placementId
        // An empty placement ID creates the SDK's default incentivized ad instead of a
        // zone-specific one.
        val interstitial = if (zoneId.isEmpty()) {
            AppLovinIncentivizedInterstitial.create(sdk)
        } else {
            AppLovinIncentivizedInterstitial.create(zoneId, sdk)
        }
        this.interstitial = interstitial
        interstitial.preload(this)
    }

    override fun showAd(activity: Activity) {
        val interstitial = interstitial
        // A missing interstitial, or one not yet ready, reports not-ready instead of showing.
        if (interstitial == null || !interstitial.isAdReadyToDisplay) {
            onAdNotReadyToShow()
        } else {
            interstitial.show(
                activity,
                this,
                null,
                this,
                this
            )
        }
    }

    override fun failedToReceiveAd(errorCode: Int) {
        AppLovinHelper.notifyFailedToReceive(this, errorCode)
    }

    override fun adReceived(ad: AppLovinAd?) {
        onAdLoaded()
    }

    override fun adDisplayed(ad: AppLovinAd?) {
        onAdShown()
    }

    override fun adHidden(ad: AppLovinAd?) {
        onAdClosed()
    }

    override fun adClicked(ad: AppLovinAd?) {
        onAdClicked()
    }

    /**
     * A verified reward marks the ad as completed. Rejected, over-quota or failed-validation
     * responses produce no event.
     */
    override fun userRewardVerified(ad: AppLovinAd?, response: MutableMap<String, String>?) {
        onAdCompleted()
    }

    override fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int) {
    }

    override fun userRewardRejected(ad: AppLovinAd?, response: MutableMap<String, String>?) {
    }

    override fun userOverQuota(ad: AppLovinAd?, response: MutableMap<String, String>?) {
    }
}
