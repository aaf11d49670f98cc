// Stands in for the public types of the CAS mediation SDK (com.cleversolutions.ads), as this app and the com.velvovik files call them.
package com.cleversolutions.ads

import android.app.Activity
import android.content.Context
import com.cleversolutions.ads.android.CASBannerView
import com.velvovik.internal.impl.AbstractBannerView
import com.velvovik.sdk.base.CASEvent

enum class AdType { Banner, Interstitial, Rewarded }

/** Ad size in dp. */
data class AdSize(val width: Int, val height: Int, val isAdaptive: Boolean = false) {
    fun widthPixels(context: Context) = (width * context.resources.displayMetrics.density).toInt()
    fun heightPixels(context: Context) = (height * context.resources.displayMetrics.density).toInt()

    companion object {
        val BANNER = AdSize(320, 50)
        val LEADERBOARD = AdSize(728, 90)
        val MEDIUM_RECTANGLE = AdSize(300, 250)
        fun getSmartBanner(context: Context) =
            if (context.resources.configuration.screenWidthDp >= LEADERBOARD.width) LEADERBOARD else BANNER
        fun getAdaptiveBannerInScreen(context: Context) =
            AdSize(context.resources.configuration.screenWidthDp, BANNER.height, true)
    }
}

class AdError(val code: Int) {
    /**
     * In this stub the message is built from the code alone, instead of the SDK's descriptive text
     * for each error.
     */
    val message: String get() = "Ad error $code"
}

class LastPageAdContent

interface AdStatusHandler {
    val adType: AdType
    val identifier: String
    val creativeIdentifier: String?
    val priceAccuracy: Int
    val network: String
    val status: String
    val error: String
    val cpm: Double
    val impressionDepth: Int
    val lifetimeRevenue: Double
    val versionInfo: String?
    val isAdCached: Boolean
    fun toggleIgnoreMode()
}

interface AdCallback {
    fun onShown(ad: AdStatusHandler) {}
    fun onShowFailed(message: String) {}
    fun onClicked() {}
    fun onComplete() {}
    fun onClosed() {}
}

interface AdPaidCallback : AdCallback {
    fun onAdRevenuePaid(info: AdStatusHandler)
}

interface AdLoadCallback {
    fun onAdLoaded(type: AdType)
    fun onAdFailedToLoad(type: AdType, error: String?)
}

interface AdViewListener {
    fun onAdViewLoaded(view: CASBannerView) {}
    fun onAdViewFailed(view: CASBannerView, error: AdError) {}
    fun onAdViewClicked(view: AbstractBannerView) {}
    fun onAdViewPresented(view: AbstractBannerView, info: AdStatusHandler) {}
}

interface MediationManager {
    val managerID: String
    val isDemoAdMode: Boolean
    /** Holds [AdLoadCallback]s. */
    val onAdLoadEvent: CASEvent<Any>
    var lastPageAdContent: LastPageAdContent?
    fun setEnabled(type: AdType, enabled: Boolean)
    fun isEnabled(type: AdType): Boolean
    val isFullscreenAdVisible: Boolean
    val isInterstitialReady: Boolean
    fun loadInterstitial()
    fun showInterstitial(activity: Activity, callback: AdCallback?)
    val isRewardedAdReady: Boolean
    fun loadRewardedAd()
    fun showRewardedAd(activity: Activity, callback: AdCallback?)
    fun enableAppReturnAds(callback: AdCallback)
    fun skipNextAppReturnAds()
    fun disableAppReturnAds()
}
