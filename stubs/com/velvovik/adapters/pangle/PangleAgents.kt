// Stands in for the CAS Pangle adapter's agents (com.velvovik.adapters.pangle).
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent

interface PangleAdAgent {
    var ad: PangleAd?
}

internal class PangleBannerAgent(id: String) : MediationBannerAgent(id), PangleAdAgent {
    override var ad: PangleAd? = null
}

internal class PangleNativeAgent(id: String) : MediationBannerAgent(id), PangleAdAgent {
    override var ad: PangleAd? = null
}

internal class PangleInterstitialAgent(id: String) : MediationAgent(id), PangleAdAgent {
    override var ad: PangleAd? = null
}

internal class PangleRewardedAgent(id: String) : MediationAgent(id), PangleAdAgent {
    override var ad: PangleAd? = null
}
