/*
 * Builds a fixed snapshot of an ad's status from another AdStatusHandler. Revenue per impression
 * is taken from cpm / 1000, scaled by the event tracker's price factor and rounded, and cpm is
 * then derived back from that revenue. The network name is remapped for AdMob exchange placements.
 */
package com.velvovik.internal.content

import com.velvovik.internal.services.CoreServices
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.AdType

internal class AdStatusInfo(
    override val adType: AdType,
    network: String,
    override val identifier: String,
    override val creativeIdentifier: String?,
    override val priceAccuracy: Int,
    revenue: Double
) : AdStatusHandler {

    /**
     * Revenue for one impression is the source cpm divided by 1000, and the source price accuracy
     * is kept.
     */
    constructor(ad: AdStatusHandler) : this(ad, ad.cpm / 1000.0, ad.priceAccuracy)
    constructor(ad: AdStatusHandler, revenue: Double, accuracy: Int) : this(
        ad.adType,
        ad.network,
        ad.identifier,
        ad.creativeIdentifier,
        accuracy,
        revenue
    )

    /**
     * A price accuracy of 2 forces zero revenue. Otherwise the value is rounded to six decimals:
     * 0.0012345678 with factor 1.0 gives rint(1234.5678) = 1235, which is 0.001235.
     */
    val revenue = if (priceAccuracy == 2) 0.0
    else Math.rint(
        revenue * CoreServices.eventTracker
            .getPriceFactor() * 1000000.0
    ) / 1000000.0

    override val network: String = run {
        // AdMob exchange placements are reported as DSPExchange
        if (network == "AdMob" && identifier.startsWith('/')) "DSPExchange"
        else network
    }

    override val status: String
        get() {
            return ""
        }

    override val error: String
        get() {
            return ""
        }

    /**
     * This reflects the scaled, rounded revenue rather than the source cpm, so it is 0 when price
     * accuracy is 2.
     */
    override val cpm: Double
        get() = revenue * 1000.0

    override val impressionDepth: Int get() = CoreServices.impressionDepth

    /**
     * The stored total is divided by one million, so 2500000 reads as 2.5.
     */
    override val lifetimeRevenue: Double
        get() = CoreServices.lifetimeRevenue / 1000000.0

    override val versionInfo: String?
        get() {
            var version = ""
            // This yields an empty string when no adapter matches the possibly remapped network,
            // when the adapter returns null, or when the lookup throws.
            try {
                val adapter = CoreServices.adapters.findAdapter(network)
                if (adapter != null) {
                    version = adapter.getVersionAndVerify() ?: ""
                }
            } catch (ignore: Throwable) {
                // Skip version check
            }
            return version
        }

    override val isAdCached: Boolean
        get() = true

    override fun toggleIgnoreMode() {
    }
}
