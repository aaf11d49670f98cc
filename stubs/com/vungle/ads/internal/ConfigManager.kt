// Stands in for the Vungle SDK's placement config (com.vungle.ads.internal.ConfigManager), not served: no placements.
package com.vungle.ads.internal

object ConfigManager {
    fun getPlacement(placementId: String): Placement? = null

    class Placement(val headerBidding: Boolean) {
        fun isNative() = false
        fun isMREC() = false
        fun isBannerNonMREC() = false
        fun isInterstitial() = false
        fun isRewardedVideo() = false
    }
}
