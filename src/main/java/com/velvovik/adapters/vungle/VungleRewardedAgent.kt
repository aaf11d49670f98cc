/*
 * Loads a Vungle rewarded ad for the placement with this agent as its listener, passing a user ID
 * when one is set, and routes the reward callback into the shared completion handling.
 */
package com.velvovik.adapters.vungle

import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener

internal class VungleRewardedAgent(id: String, adMarkup: String?)
    : VungleFullscreenAgent(id, adMarkup), RewardedAdListener {

    override fun requestAd() {
        val ad = RewardedAd(context.applicationContext, placementId)
        // Set before load so that load callbacks reach this agent.
        ad.adListener = this
        if (userID.isNotEmpty()) {
            ad.setUserId(userID)
        }
        ad.load(adMarkup)
        this.ad = ad
    }

    /**
     * The reward is reported as completion.
     */
    override fun onAdRewarded(baseAd: BaseAd) {
        onAdCompleted()
    }
}
