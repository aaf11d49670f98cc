/*
 * Loads an IronSource LevelPlay banner for the mediation layer, where one banner agent at a time
 * is tracked as active. requestAd first runs checkExistingInstance against that active agent, then
 * registers itself, builds a sized IronSourceBannerView and loads it. Only the first load callback
 * after a request is announced. Each impression disables IronSource's own auto refresh and is
 * reported. A network name and instance id set from outside override the defaults until disposeAd
 * clears them along with the view.
 */
package com.velvovik.adapters.ironsource

import android.widget.FrameLayout
import com.velvovik.mediation.MediationBannerAgent
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

internal class IronSourceBannerAgent(id: String) :
    MediationBannerAgent(id), LevelPlayBannerListener, IronSourceAdAgent, ImpressionDataListener {

    override var view: IronSourceBannerView? = null
    private var adInfo: AdInfo? = null
    private var networkName: String? = null
    private var instanceId: String? = null

    override val network: String get() {
        return networkName ?: "IronSource"
    }

    override val identifier: String get() {
        // Falls back to the base identifier until setIdentifier stores an instance id.
        return instanceId ?: super.identifier
    }

    init {
        setWaitForPayments(true)
    }

    override fun requestAd() {
        // Clearing adInfo makes the next onAdLoaded count as a first load.
        adInfo = null
        // Returns early when checkExistingInstance has already reported a failure for this
        // request.
        if (!checkExistingInstance()) return

        registerBannerAgent(this)

        // Any current activity is handed to IronSource's context provider before the view is
        // created.
        contextService.getActivityOrNull()?.let {
            ContextProvider.getInstance().updateActivity(it)
        }
        val bannerView = IronSourceBannerView(contextService.getContext(), contextService)
        bannerView.setBannerSize(getBannerSize(this))
        bannerView.setLevelPlayBannerListener(this)
        // Adaptive sizes use the adaptive layout, and only width and height are copied into the
        // FrameLayout params.
        val layoutParams = if (size.isAdaptive) createAdaptiveLayout() else createLayoutParams()
        bannerView.layoutParams = FrameLayout.LayoutParams(
            layoutParams.width,
            layoutParams.height
        )
        IronSource.loadBanner(bannerView)
        setBannerView(bannerView)
    }

    private fun checkExistingInstance(): Boolean {
        val activeBanner = getActiveBannerAgent() ?: return true
        val isResized = activeBanner.size != size
        val activeView = activeBanner.view
        // A live active banner of a different size that still has a parent blocks this request,
        // which then fails with code 0 and a 5000 delay.
        if (isResized && activeView != null && !activeView.isDestroyed && activeView.parent != null) {
            onAdFailedToLoad("Instance already used", 0, 5000)
            return false
        }

        // Otherwise any existing view is destroyed, and if the size changed the old agent is also
        // told that its load failed.
        if (activeView != null) {
            activeBanner.destroyBanner()
            if (isResized)
                activeBanner.onAdFailedToLoad("Instance changed size", 0, 5000)
        }
        return true
    }

    override fun onAdLoaded(adInfo: AdInfo) {
        // Later callbacks, such as refreshes, only update adInfo. The impression listener is added
        // and onAdLoaded fires once per request.
        val firstLoad = this.adInfo == null
        this.adInfo = adInfo
        if (firstLoad) {
            IronSource.addImpressionDataListener(this)
            onAdLoaded()
        }
    }

    override fun onAdScreenDismissed(adInfo: AdInfo) {}

    override fun onAdScreenPresented(adInfo: AdInfo) {}

    override fun onAdClicked(adInfo: AdInfo) {
        onAdClicked()
    }

    override fun onAdLeftApplication(adInfo: AdInfo) {}

    override fun onAdLoadFailed(error: IronSourceError) {
        reportLoadError(this, error)
    }

    override fun onImpressionSuccess(ad: ImpressionData) {
        view?.setFlagToDisableAutoRefreshByISMediation(true)
        reportImpression(this, ad)
    }

    fun getBannerView(): IronSourceBannerView? {
        return view
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyBanner()
        adInfo = null
        instanceId = null
        networkName = null
    }

    private fun destroyBanner() {
        // The field is cleared before destroying. IronSource.destroyBanner runs only while this
        // agent is still the active one and the view is not already destroyed.
        view?.let {
            view = null
            IronSource.removeImpressionDataListener(this)

            if (!it.isDestroyed && getActiveBannerAgent() == this) {
                IronSource.destroyBanner(it)
            }
        }
    }

    override fun getAdInfo() = adInfo

    fun setAdInfo(value: AdInfo?) {
        adInfo = value
    }

    fun setBannerView(bannerView: IronSourceBannerView?) {
        view = bannerView
    }

    override fun setIdentifier(value: String?) {
        instanceId = value
    }

    override fun setNetwork(value: String?) {
        networkName = value
    }
}
