/*
 * Contract for native, interstitial and rewarded ads: load methods prepare them, show methods
 * report back through callbacks.
 */
package com.telladex.aigenerator.ads

import com.telladex.aigenerator.utils.RewardedLoadCallback

interface AdManager {

    fun loadNative()
    fun getNativeView(): MyAdView

    fun loadInter()
    fun isFullScreenShowing(): Boolean
    fun showInter(onShowedCallback: () -> Unit)

    fun loadReward()
    fun loadAndWaitForReward(callback: RewardedLoadCallback)
    fun showReward(rewardedCallback: (Boolean) -> Unit)

    fun disableAllAds()

    fun waitForSplashAd(onLoaded: () -> Unit)
}
