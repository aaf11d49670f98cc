/*
 * Holds the last AppLovin ad delivered to adReceived and shows it through a new
 * AppLovinInterstitialAd built on each showAd call, with this agent as its display and click
 * listener. Display and hide events become onAdShown and onAdClosed, and disposeAd clears the
 * stored ad.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAgent

class AppLovinInterstitialAgent(
    zone: String,
    private val sdk: AppLovinSdk
) : MediationAgent(zone), AppLovinAdLoadListener, AppLovinAdDisplayListener,
        AppLovinAdClickListener {

    private var ad: AppLovinAd? = null

    override val isAdCached: Boolean
        get() = super.isAdCached && ad != null

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }

    override fun requestAd() {
        val zoneId = placementId
        if (zoneId.isEmpty()) {
            sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, this)
        } else {
            sdk.adService.loadNextAdForZoneId(zoneId, this)
        }
    }

    override fun showAd(activity: Activity) {
        // The local copy lets the nullable var be smart-cast for the show call.
        val ad = ad
        if (ad == null) {
            onAdNotReadyToShow()
        } else {
            // A fresh wrapper is built per call, so the listeners are set again each time.
            val interstitialAd = AppLovinInterstitialAd.create(sdk, activity)
            interstitialAd.setAdClickListener(this)
            interstitialAd.setAdDisplayListener(this)
            interstitialAd.showAndRender(ad)
        }
    }

    override fun failedToReceiveAd(errorCode: Int) {
        AppLovinHelper.notifyFailedToReceive(this, errorCode)
    }

    override fun adReceived(ad: AppLovinAd?) {
        // A null ad is stored and still reported as loaded, leaving isAdCached false so that
        // showAd answers not ready.
        this.ad = ad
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
}
