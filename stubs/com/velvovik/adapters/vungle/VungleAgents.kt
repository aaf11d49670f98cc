// Stands in for the CAS Vungle adapter's agents (com.velvovik.adapters.vungle).
package com.velvovik.adapters.vungle

import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent
import com.vungle.ads.BaseAd

internal open class VungleFullscreenAgent(id: String, val adMarkup: String?) : MediationAgent(id) {
    var ad: BaseAd? = null
}

internal class VungleBannerAgent(id: String, val adMarkup: String?) : MediationBannerAgent(id)

internal class VungleNativeAgent(id: String, val adMarkup: String?) : MediationBannerAgent(id)
