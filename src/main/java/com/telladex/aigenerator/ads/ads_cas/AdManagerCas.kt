/*
 * Wraps the CAS mediation SDK behind the app's AdManager interface for interstitial, rewarded and
 * medium-rectangle banner ads. The constructor sets SDK and privacy options, builds the single
 * MediationManager and attaches a permanent listener that logs load timings. The wait and show
 * methods either act at once when the manager reports an ad ready, or add one-shot listeners to
 * the manager's load-event list that remove themselves after the first matching event. One lazily
 * created banner view is shared by every native-view wrapper, and closing an interstitial or
 * rewarded ad records the close time.
 */
package com.telladex.aigenerator.ads.ads_cas

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.velvovik.adapters.AudienceNetworkSettings
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.AdViewListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.ads.AdManager
import com.telladex.aigenerator.ads.MyAdView
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.utils.RewardedLoadCallback
import com.telladex.aigenerator.utils.ext.dpToPx
import com.telladex.aigenerator.utils.ext.removeFromParent
import com.telladex.aigenerator.utils.firebase.LogEvents
import kotlinx.coroutines.launch

private const val TAG = "tag_cas"

class AdManagerCas(private val activity: MainActivity) : AdManager {

    internal val manager: MediationManager
    /**
     * Epoch milliseconds of the latest close of an interstitial or rewarded ad; it stays 0 until
     * the first close.
     */
    internal var fullscreenLastShowMillis: Long = 0
    private var mediumBanner: CASBannerView? = null

    init {
        // These settings are assigned before buildManager runs, so they are already set when
        // initialization starts.
        AudienceNetworkSettings.setDataProcessingOptions(emptyArray())
        CAS.settings.userConsent = 1
        CAS.settings.ccpaStatus = 2
        CAS.settings.debugMode = true
        // Start time for the init-completion timing and for every load timing reported by the
        // permanent listener below.
        val initTime = System.currentTimeMillis()

        manager = CAS.buildManager()
            .withCasId("com.telladex.aigenerator")
            .withCompletionListener {
                // Runs once when initialization finishes, and the duration is logged whether or
                // not `it.error` is set.
                Log.i(TAG, "On init completed , error : ${it.error}")
                val time = System.currentTimeMillis() - initTime
                LogEvents.logItemLoaded("cas", time)
            }
            .withAdTypes(
                AdType.Banner,
                AdType.Interstitial,
                AdType.Rewarded
            )
            .withTestAdMode(false)
            .initialize(activity)
        Log.i(TAG, "CAS init...")

        // Subscribe event from Ad loading process.
        manager.onAdLoadEvent.add(object : AdLoadCallback {
            override fun onAdLoaded(type: AdType) {
                // Some ad has been loaded or available elder loaded ad.
                val time = System.currentTimeMillis() - initTime
                when (type) {
                    AdType.Rewarded -> {
                        LogEvents.logItemLoaded("reward", time)
                    }
                    AdType.Interstitial -> {
                        LogEvents.logItemLoaded("inter", time)
                    }
                    else -> {

                    }
                }
            }

            override fun onAdFailedToLoad(type: AdType, error: String?) {
                // Some ad has failed to load and has been interrupted.
                when (type) {
                    AdType.Rewarded -> {
                        LogEvents.logItemFailedToLoad("reward", error)
                    }
                    AdType.Interstitial -> {
                        LogEvents.logItemFailedToLoad("inter", error)
                    }
                    else -> {

                    }
                }
            }
        })

        // You can allow showing the Interstitial Ad onscreen with an open rewarded ad,
        // as long as the view has a lower price.
        CAS.settings.allowInterstitialAdsWhenVideoCostAreLower = true
    }

    /**
     * The splash path reuses the interstitial wait, so `onLoaded` runs on load or on failure and
     * the splash is never held waiting on a failed load.
     */
    override fun waitForSplashAd(onLoaded: () -> Unit) {
        waitForInter(onLoaded)
    }

    override fun loadInter() {
    }

    override fun loadReward() {

    }

    /**
     * All wrappers returned here point at the same banner view, so populating a second container
     * moves the banner out of the first one.
     */
    override fun getNativeView(): MyAdView {
        if (mediumBanner == null) {
            mediumBanner = createBanner(AdSize.MEDIUM_RECTANGLE)
        }
        val banner = mediumBanner!!
        return object : MyAdView {
            override fun show() {
                banner.visibility = View.VISIBLE
            }

            override fun hide() {
                banner.visibility = View.GONE
            }

            /**
             * This only detaches the view; `mediumBanner` keeps its reference, and later calls
             * reuse the same banner.
             */
            override fun destroy() {
                banner.removeFromParent()
            }

            override fun populate(container: ViewGroup) {
                // The shimmer layout is added before the lookup because `R.id.ad_container` is
                // searched in the container's whole view tree, which now includes the inflated
                // layout. If no view has that id, the non-null cast throws.
                insertShimmer(container)
                // A view can have only one parent, so the banner is detached from any earlier
                // container before it is added again.
                banner.removeFromParent()
                val bannerContainer = container.findViewById<View>(R.id.ad_container)
                insertBanner(bannerContainer as ViewGroup, banner)
            }

        }
    }

    /**
     * Creates the shared banner ahead of time so a later getNativeView reuses it rather than
     * building a new one.
     */
    override fun loadNative() {
        if (mediumBanner == null) {
            mediumBanner = createBanner(AdSize.MEDIUM_RECTANGLE)
        }
    }

    private fun createBanner(adSize: AdSize): CASBannerView {
        // The banner timing is measured from view creation, not from manager init as in the
        // permanent listener.
        val timeInitBanner = System.currentTimeMillis()
        // init new Banner
        val mediumBanner = CASBannerView(activity, manager)
        // set Banner size
        mediumBanner.size = adSize
        mediumBanner.adListener = object : AdViewListener {
            override fun onAdViewLoaded(view: CASBannerView) {
                val time = System.currentTimeMillis() - timeInitBanner
                LogEvents.logItemLoaded("banner", time)
            }

            override fun onAdViewFailed(view: CASBannerView, error: AdError) {
                LogEvents.logItemFailedToLoad("banner", error.message)
            }
        }
        return mediumBanner
    }

    private fun insertShimmer(shimmerParent: View) {
        // Inflating with a null root gives a view with no parent. Each call adds a fresh copy to
        // the container.
        val shimmer =
            activity.layoutInflater
                .inflate(R.layout.layout_baner_container_rect, null)
        shimmer.removeFromParent()
        val viewGroup = shimmerParent as ViewGroup
        viewGroup.addView(shimmer)
    }

    private fun insertBanner(parentView: ViewGroup, banner: CASBannerView) {
        // Both the target container and its parent are fixed to the banner's height so the slot
        // matches the ad size; the parent must be a FrameLayout, or the cast throws
        // ClassCastException.
        val heightPx = banner.size.height.dpToPx()
        parentView.layoutParams = parentView.layoutParams.apply { height = heightPx }
        (parentView.parent as FrameLayout).layoutParams =
            (parentView.parent as FrameLayout).layoutParams.apply { height = heightPx }
        // The banner then fills the resized container in both directions.
        val params: ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        parentView.addView(banner, params)
        parentView.visibility = View.VISIBLE
    }

    override fun showInter(onShowedCallback: () -> Unit) {
        // When no interstitial is ready, the caller continues at once with no ad and no log event.
        if (!manager.isInterstitialReady) {
            onShowedCallback.invoke()
            return
        }
        LogEvents.log("cas_show_inter")
        activity.lifecycleScope.launch {
            manager.showInterstitial(activity, object : AdCallback {
                override fun onShown(ad: AdStatusHandler) {
                    Log.d(TAG, "inter onShown")
                    // The caller's callback runs when the ad appears, not when it closes. Each run
                    // of showInter invokes it at most once, either here or in onShowFailed.
                    onShowedCallback.invoke()
                }

                override fun onShowFailed(message: String) {
                    onShowedCallback.invoke()
                }

                override fun onClosed() {
                    Log.d(TAG, "inter on closed")
                    // Only a close updates the timestamp; a failed show leaves it unchanged.
                    fullscreenLastShowMillis = System.currentTimeMillis()
                }
            })
        }
    }

    private fun waitForInter(onLoaded: () -> Unit) {
        if (manager.isInterstitialReady) {
            onLoaded.invoke()
        } else {
            // Subscribe event from Ad loading process.
            manager.onAdLoadEvent.add(object : AdLoadCallback {
                override fun onAdLoaded(type: AdType) {
                    // Some ad has been loaded or available elder loaded ad.
                    if (type == AdType.Interstitial) {
                        onLoaded.invoke()
                        manager.onAdLoadEvent.remove(this)
                    }
                }

                override fun onAdFailedToLoad(type: AdType, error: String?) {
                    // Some ad has failed to load and has been interrupted.
                    if (type == AdType.Interstitial) {
                        onLoaded.invoke()
                        manager.onAdLoadEvent.remove(this)
                    }
                }
            })
        }
    }

    override fun loadAndWaitForReward(rewardedLoadCallback: RewardedLoadCallback) {
        // Calls onLoaded right away and registers no listener when a rewarded ad is already
        // available.
        if (manager.isRewardedAdReady) {
            rewardedLoadCallback.onLoaded()
            return
        }
        // Subscribe event from Ad loading process.
        manager.onAdLoadEvent.add(object : AdLoadCallback {
            override fun onAdLoaded(type: AdType) {
                // Some ad has been loaded or available elder loaded ad.
                if (type == AdType.Rewarded) {
                    Log.i(TAG, "${type.name} onAdLoaded")
                    rewardedLoadCallback.onLoaded()
                    manager.onAdLoadEvent.remove(this)
                }
            }

            override fun onAdFailedToLoad(type: AdType, error: String?) {
                // Some ad has failed to load and has been interrupted.
                if (type == AdType.Rewarded) {
                    Log.i(TAG, "${type.name} onAdFailedToLoad, error: $error")
                    rewardedLoadCallback.onFailedToLoad(error)
                    manager.onAdLoadEvent.remove(this)
                }
            }
        })
    }

    override fun showReward(rewardedCallback: (Boolean) -> Unit) {
        LogEvents.log("cas_show_reward")
        manager.showRewardedAd(activity, object : AdCallback {
            // Set only by onComplete; onClosed reports its value, so closing early reports false.
            private var rewarded = false

            override fun onShowFailed(message: String) {
                rewardedCallback(false)
            }

            // The user has watched enough of the ad to earn the reward.
            override fun onComplete() {
                rewarded = true
                LogEvents.log("cas_get_reward")
            }

            override fun onClosed() {
                Log.d(TAG, "reward on closed")
                fullscreenLastShowMillis = System.currentTimeMillis()
                // A completed view followed by a close reports true; a close without onComplete
                // reports false.
                rewardedCallback(rewarded)
            }
        })
    }

    override fun isFullScreenShowing(): Boolean {
        return false
    }

    override fun disableAllAds() {
        // Turns off the three ad types the manager was built with.
        manager.setEnabled(AdType.Interstitial, false)
        manager.setEnabled(AdType.Banner, false)
        manager.setEnabled(AdType.Rewarded, false)
    }

}
