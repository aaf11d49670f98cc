// Stands in for the CAS SDK's mediation manager (com.velvovik.internal.impl.AdManagerImpl) and the banner view tasks
// of its package. The manager itself is not rebuilt: CAS.buildManager() answers with a demo manager instead.
package com.velvovik.internal.impl

import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CASBannerView
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.mediation.AdController
import com.velvovik.mediation.MediationAgent

abstract class AdManagerImpl : MediationManager {
    abstract val id: String
    abstract val controller: AdController
    abstract fun onAgentReleased(agent: MediationAgent)
}

/** Swaps the banner's content: releases [old], shows [new] or reports [error], then loads the next ad if asked. */
internal class ContentUpdateTask(
    private val view: AbstractBannerView,
    private val old: BannerRefreshLoop?,
    private val error: AdError?,
    private val loadNext: Boolean,
    private val new: BannerRefreshLoop?
) : Runnable {
    override fun run() {
        old?.release(view)
        if (new != null) view.applyNewAdContent(new)
        else if (error != null) view.adListener?.onAdViewFailed(view as CASBannerView, error)
        if (loadNext) view.tryLoadAd()
    }
}

/** Loads an ad for the banner view; no banner controller is rebuilt, so it ends in no fill. */
internal class LoadAdTask(
    private val manager: AdManagerImpl,
    private val reason: Int,
    private val view: AbstractBannerView,
    private val current: BannerRefreshLoop?
) : Runnable {
    override fun run() = view.onAdContentNotReady(AdError(3))
}
