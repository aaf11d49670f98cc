/*
 * Implements AdManager without loading or showing anything: load calls are empty, and each show or
 * wait call runs its callback synchronously before returning.
 */
package com.telladex.aigenerator.ads.ads_for_sub

import android.view.ViewGroup
import com.telladex.aigenerator.ads.AdManager
import com.telladex.aigenerator.ads.MyAdView
import com.telladex.aigenerator.utils.RewardedLoadCallback

/** The [AdManager] for subscribers: no ads, every callback is answered at once. */
class AdManagerForSub : AdManager {

    override fun loadNative() {
    }

    /**
     * A new object on each call, whose four methods do nothing.
     */
    override fun getNativeView(): MyAdView = object : MyAdView {
        override fun populate(container: ViewGroup) {}
        override fun hide() {}
        override fun destroy() {}
        override fun show() {}
    }

    override fun loadInter() {
    }

    /**
     * Always false, since nothing is ever shown.
     */
    override fun isFullScreenShowing(): Boolean = false

    override fun showInter(onShowedCallback: () -> Unit) {
        onShowedCallback()
    }

    override fun loadReward() {
    }

    override fun loadAndWaitForReward(callback: RewardedLoadCallback) {
        // onLoaded runs on the caller's thread before this method returns.
        callback.onLoaded()
    }

    override fun showReward(rewardedCallback: (Boolean) -> Unit) {
        // Passes true, so callers treat the reward as granted.
        rewardedCallback(true)
    }

    override fun disableAllAds() {
    }

    override fun waitForSplashAd(onLoaded: () -> Unit) {
        onLoaded()
    }
}
