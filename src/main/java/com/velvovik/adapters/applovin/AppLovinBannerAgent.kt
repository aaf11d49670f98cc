/*
 * Loads AppLovin banners by zone, or by size when the zone is empty, and renders each received ad
 * into one AppLovinAdView that is created on the first delivery and reused afterwards. That view
 * is the shared state: pause and resume forward to it, and disposeAd hands it to
 * destroyMainThread, whose override calls destroy on it.
 */
package com.velvovik.adapters.applovin

import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationBannerAgent

class AppLovinBannerAgent(
    zone: String,
    private val sdk: AppLovinSdk
) : MediationBannerAgent(zone), AppLovinAdLoadListener, AppLovinAdClickListener {

    override var view: AppLovinAdView? = null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(view)
        view = null
    }

    override fun requestAd() {
        val zoneId = placementId
        if (zoneId.isEmpty()) {
            sdk.adService.loadNextAd(resolveAdSize(), this)
        } else {
            sdk.adService.loadNextAdForZoneId(zoneId, this)
        }
    }

    override fun failedToReceiveAd(errorCode: Int) {
        AppLovinHelper.notifyFailedToReceive(this, errorCode)
    }

    override fun pause() {
        view?.pause()
    }

    override fun resume() {
        view?.resume()
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is AppLovinAdView) {
            target.destroy()
        }
    }

    /**
     * sizeId 0 gives BANNER and 1 gives LEADER; any other value throws, which propagates out of
     * requestAd but is caught and reported as a load failure in adReceived.
     */
    private fun resolveAdSize() = when (sizeId) {
        0 -> AppLovinAdSize.BANNER
        1 -> AppLovinAdSize.LEADER
        else -> throw Exception("Wrong size")
    }

    override fun adReceived(ad: AppLovinAd?) {
        if (ad == null) {
            onAdFailedToLoad("Ad lost view", 0)
            return
        }

        try {
            val bannerView = view ?: AppLovinAdView(sdk, resolveAdSize(), context).also {
                it.setAdClickListener(this)
                it.layoutParams = createLayoutParams()
                view = it

                // Visibility is read back after setting it; if it did not stick, the failure is
                // reported and the return inside the inline also block leaves adReceived before
                // rendering, with the view already stored.
                it.visibility = View.VISIBLE
                if (it.visibility != View.VISIBLE) {
                    onAdFailedToLoad("Ad blocked by OS", 0, 360000)
                    return
                }
            }
            bannerView.renderAd(ad)
            onAdLoaded()
        } catch (e: Throwable) {
            onAdFailedToLoad(e.toString(), 0)
        }
    }

    override fun adClicked(ad: AppLovinAd?) {
        onAdClicked()
    }
}
