// Stands in for the CAS SDK entry point (com.cleversolutions.ads.android.CAS): settings, targeting options and a manager
// builder. No ad service runs: the manager has a blank demo ad of each enabled type at once, or no fill for CAS.noFill.
package com.cleversolutions.ads.android

import android.app.Activity
import android.content.Context
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import com.velvovik.internal.content.AdStatusInfo
import com.velvovik.internal.impl.NoOpMediationManager
import com.velvovik.sdk.base.CASHandler

object CAS {
    val settings = Settings()
    val targetingOptions = TargetingOptions()
    var manager: MediationManager? = null
        private set

    /** Test hook: an ad type in this set fails to load ("No Fill"); e.g. `CAS.noFill += AdType.Rewarded`. */
    val noFill: MutableSet<AdType> = mutableSetOf()

    fun getSDKVersion() = "demo"

    fun buildManager() = ManagerBuilder()

    class Settings {
        var userConsent = 0
        var ccpaStatus = 0
        var debugMode = false
        var mutedAdSounds = false
        var allowInterstitialAdsWhenVideoCostAreLower = false
        var loadingMode = 0
        var bannerRefreshInterval = 30
        var interstitialInterval = 0
    }

    class TargetingOptions {
        var locationCollectionEnabled = false
        var gender = 0
        var age = 0
        var keywords: Set<String>? = null
        var contentUrl: String? = null
    }

    class InitialConfiguration(val error: String?)

    class ManagerBuilder {
        private var casId = ""
        private var types = emptySet<AdType>()
        private var listener: ((InitialConfiguration) -> Unit)? = null

        fun withCasId(casId: String) = apply { this.casId = casId }
        fun withCompletionListener(listener: (InitialConfiguration) -> Unit) = apply { this.listener = listener }
        fun withAdTypes(vararg types: AdType) = apply { this.types = types.toSet() }
        /**
         * The flag is ignored here, unlike in the SDK, where it switches the manager to test ads.
         */
        fun withTestAdMode(enabled: Boolean) = this

        fun initialize(context: Context): MediationManager {
            val demo = DemoManager(casId, types.toMutableSet())
            manager = demo
            // Completion always reports no error in this stub, whereas the SDK can pass an
            // initialization error.
            CASHandler.main { listener?.invoke(InitialConfiguration(null)) }
            types.forEach(demo::load)
            return demo
        }
    }
}

private class DemoManager(id: String, private val enabled: MutableSet<AdType>) :
    MediationManager by NoOpMediationManager(id) {

    override fun setEnabled(type: AdType, enabled: Boolean) {
        if (enabled) this.enabled += type else this.enabled -= type
    }

    override fun isEnabled(type: AdType) = type in enabled
    override val isInterstitialReady get() = isReady(AdType.Interstitial)
    override val isRewardedAdReady get() = isReady(AdType.Rewarded)
    override fun showInterstitial(activity: Activity, callback: AdCallback?) = show(AdType.Interstitial, callback)
    override fun showRewardedAd(activity: Activity, callback: AdCallback?) = show(AdType.Rewarded, callback)

    private fun hasAd(type: AdType) = type in enabled && type !in CAS.noFill

    // A miss starts a new load, so a listener added right after the check gets its answer.
    private fun isReady(type: AdType) = hasAd(type).also { if (!it) load(type) }

    fun load(type: AdType) = CASHandler.main {
        var node = onAdLoadEvent.root
        while (node != null) {
            val listener = node.value as AdLoadCallback
            node = node.next
            if (hasAd(type)) listener.onAdLoaded(type) else listener.onAdFailedToLoad(type, "No Fill")
        }
    }

    private fun show(type: AdType, callback: AdCallback?) = CASHandler.main {
        if (!hasAd(type)) {
            callback?.onShowFailed("No Fill")
        } else {
            // Shown, completed and closed are reported together with nothing put on screen, while
            // the SDK reports them as the user sees and leaves the ad.
            callback?.onShown(AdStatusInfo(type, "Demo", "demo", null, 2, 0.0))
            if (type == AdType.Rewarded) callback?.onComplete()
            callback?.onClosed()
            load(type)
        }
    }
}
