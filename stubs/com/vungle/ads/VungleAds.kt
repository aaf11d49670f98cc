// Stands in for the Vungle (Liftoff) SDK API (com.vungle.ads), not served: never initialized, no ad is loaded.
package com.vungle.ads

import android.content.Context

object VungleAds {
    fun isInitialized() = false
    fun getBiddingToken(context: Context): String? = null
    fun getSdkVersion() = ""
}

open class BaseAd

interface RewardedAdListener {
    fun onAdRewarded(baseAd: BaseAd)
}

class RewardedAd(context: Context, val placementId: String) : BaseAd() {
    var adListener: RewardedAdListener? = null
    fun setUserId(userId: String) {}
    fun load(adMarkup: String?) {}
}
