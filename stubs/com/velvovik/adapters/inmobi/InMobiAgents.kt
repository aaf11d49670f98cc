// Stands in for the CAS InMobi adapter's agents and error codes (com.velvovik.adapters.inmobi); no InMobi ad is
// requested, so a bid ends in no fill.
package com.velvovik.adapters.inmobi

import android.content.Context
import com.inmobi.ads.InMobiAdRequestStatus
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent

internal class InMobiBannerAgent(requestId: Long, unit: InMobiBiddingUnit) :
    MediationBannerAgent(requestId.toString()), InMobiBiddingUnit.BiddingAgent {
    override fun runBid(context: Context, unit: InMobiBiddingUnit) = unit.onRequestStatus(this, InMobiErrorCodes.noFill())
}

internal class InMobiFullscreenAgent(requestId: Long, unit: InMobiBiddingUnit) :
    MediationAgent(requestId.toString()), InMobiBiddingUnit.BiddingAgent {
    override fun runBid(context: Context, unit: InMobiBiddingUnit) = unit.onRequestStatus(this, InMobiErrorCodes.noFill())
}

internal object InMobiErrorCodes {
    fun noFill() = InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)
    fun convert(status: InMobiAdRequestStatus) = if (status.statusCode == InMobiAdRequestStatus.StatusCode.NO_FILL) 3 else 0
}
