/*
 * Wraps a BigoAds banner as a mediation banner agent. requestAd builds a slot request sized from
 * the agent's height and loads it with this object as the load listener. The loaded BannerAd's
 * view is kept and announced through onAdLoaded, and the same object then listens for
 * interactions, paying revenue on impression. disposeAd hands the current ad to destroyMainThread
 * and clears both references.
 */
package com.velvovik.adapters.bigo

import android.view.View
import com.velvovik.mediation.MediationBannerAgent
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest

internal class BigoBannerAgent(id: String) : MediationBannerAgent(id), BigoAdHolder,
    AdLoadListener, AdInteractionListener {
    override var ad: Ad? = null
        private set
    private var adView: View? = null

    init {
        setWaitForPayments(true)
    }

    /**
     * Takes the view from the ad and sizes it with the agent's layout params. It records the
     * creative id and both references before it registers the interaction listener and announces
     * the load.
     */
    fun bindBannerAd(ad: BannerAd) {
        val view = ad.adView()
        view.layoutParams = createLayoutParams()

        creativeIdentifier = ad.creativeId
        setAd(ad)
        adView = view
        ad.setAdInteractionListener(this)
        onAdLoaded()
    }

    fun setAd(value: Ad?) {
        ad = value
    }

    fun setAdView(value: View?) {
        adView = value
    }

    private fun selectAdSize(): AdSize {
        return when {
            // Sizes are tested tallest first. A height at or above MEDIUM_RECTANGLE's picks it,
            // and anything below LARGE_BANNER's falls back to BANNER.
            size.height >= AdSize.MEDIUM_RECTANGLE.height -> AdSize.MEDIUM_RECTANGLE
            size.height >= AdSize.LARGE_BANNER.height -> AdSize.LARGE_BANNER
            else -> AdSize.BANNER
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        // The ad is passed on before the field is cleared, since clearing first would pass null
        // instead of the ad.
        destroyMainThread(ad)
        ad = null
        adView = null
    }

    override val view: View? get() {
        return adView
    }

    /**
     * Interaction errors are reported through the same load-error path as onError.
     */
    override fun onAdError(error: AdError) {
        reportLoadError(this, error)
    }

    override fun onAdImpression() {
        onAdRevenuePaid()
    }

    override fun onAdLoaded(ad: Ad) {
        // The cast throws if the loader delivers anything other than a BannerAd.
        bindBannerAd(ad as BannerAd)
    }

    override fun onAdOpened() {
    }

    override fun onDestroyMainThread(target: Any) {
        // Only Ad targets are destroyed, and any other object is ignored.
        if (target is Ad) {
            target.destroy()
        }
    }

    override fun onError(error: AdError) {
        reportLoadError(this, error)
    }

    override fun requestAd() {
        val builder = BannerAdRequest.Builder()
            .withSlotId(placementId)
            .withAdSizes(selectAdSize())
        val request = builder.build()

        val loader = BannerAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(getMediationJson())
            .build()
        loader.loadAd(request)
    }

    override fun resume() {
        // When the ad is null the comparison with true is false, so only an expired ad is
        // reported, as a load failure with code 1001.
        if (ad?.isExpired == true) {
            onAdFailedToLoad("Ad is expired", 1001)
        }
    }
}
