/*
 * Runs a server bid for a Vungle placement: bid checks configuration, connectivity, SDK state and
 * the placement's declared format, then writes a JSON bid request carrying the SDK bid token and
 * POSTs it to a URL built from endPointId. Once adMarkup is set, initAgent builds the agent for
 * the same type from that markup. Every early exit in bid reports through onRequestFailed or
 * onBidRequestFailed and sends no request.
 */
package com.velvovik.adapters.vungle

import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdSize
import com.vungle.ads.VungleAds
import com.vungle.ads.internal.ConfigManager

internal class VungleBiddingUnit(
    type: Int,
    data: MediationInfo,
    placementId: String,
    private val appId: String,
    private val publisherId: String,
    private val endPointId: String
) : BiddingUnit(type, data, placementId) {

    private val isNative = type and 8 == 8

    override fun bid(request: BidRequest) {
        if (endPointId.isEmpty()) {
            onRequestFailed("Endpoint is not configured properly", 6, -1)
            return
        }
        if (publisherId.isEmpty()) {
            onRequestFailed("PublisherId is not configured properly", 6, -1)
            return
        }
        if (!CASHandler.isNetworkConnected()) {
            onRequestFailed("Not connection", 2, -1)
            return
        }
        // Unlike the checks above, an uninitialized SDK is reported through onBidRequestFailed
        // rather than onRequestFailed.
        if (!VungleAds.isInitialized()) {
            onBidRequestFailed("Not initialized")
            return
        }
        // When getPlacement returns null, both placement checks are skipped and the request goes
        // ahead.
        ConfigManager.getPlacement(placementId)?.let {
            // The when yields true when the placement's format does not match this unit; for
            // example type 1 with a MEDIUM_RECTANGLE size needs an MREC placement, other banner
            // sizes need a non-MREC banner placement, and any type other than 1, 2 or 4 always
            // fails here.
            if (when (type) {
                    1 -> {
                        if (isNative) !it.isNative()
                        else if (request.adSize == AdSize.MEDIUM_RECTANGLE) !it.isMREC()
                        else !it.isBannerNonMREC()
                    }
                    2 -> !it.isInterstitial()
                    4 -> !it.isRewardedVideo()
                    else -> true
                }) {
                onRequestFailed("Invalid placement format", 6, -1)
                return
            }
            if (!it.headerBidding) {
                onRequestFailed("Placement is not bidding", 6, -1)
                return
            }
        }

        val bidToken = VungleAds.getBiddingToken(request.context)
        // Tokens shorter than 10 characters are treated the same as an empty one.
        if (bidToken.isNullOrEmpty() || bidToken.length < 10) {
            onRequestFailed("Bid token is empty", 2, -1)
            return
        }
        val writer = request.createBody(1)
        request.createImp(placementId, "Vungle", VungleAds.getSdkVersion(), writer)
        writer.key("ext").`object`().key("vungle").`object`()
            .key("bid_token").value(bidToken)
            .endObject().endObject()

        // Type 2 gets a banner object here and a video object below, while type 4 gets only the
        // video object.
        if (isNative || type == 8) {
            writer.key("native").`object`().endObject()
        } else if (type == 1) {
            // Falls back to AdSize.BANNER dimensions when the request carries no size.
            val size = request.adSize ?: AdSize.BANNER
            writer.key("banner").`object`()
                .key("w").value(size.width.toLong())
                .key("h").value(size.height.toLong())
                .endObject()
        } else if (type == 2) {
            writer.key("instl").value(1L)
                .key("banner").`object`()
            request.appendScreenSize(writer)
            writer.key("pos").value(7L)
                    .key("topframe").value(1L)
                    .key("ext").`object`()
                        .key("placementtype").value("interstitial")
                        .key("playableonly").value(false)
                        .key("allowscustomclosebutton").value(false)
                    .endObject()
                    .key("btype").array()
                        .value(4L).endArray()
                    .key("battr").array()
                        .value(1L).value(2L).endArray()
                .endObject()
        }
        if (type == 2 || type == 4) {
            writer.key("video").`object`()
            request.appendScreenSize(writer)
            writer.key("mimes").array().value("video/mp4").endArray()
                .key("protocols").array().value(2L).value(5L).endArray()
                .key("skip").value(1L)
                .key("skipmin").value(6L)
                .key("skipafter").value(5L)
                .key("minduration").value(0L)
                .key("maxduration").value(60L)
                .key("linearity").value(1L)
                .key("minbitrate").value(250L)
                .key("maxbitrate").value(9999L)
                .key("boxingallowed").value(1L)
                .key("playbackmethod").array()
                    .value(1L).value(2L).value(3L).value(4L).endArray()
                .key("delivery").array()
                    .value(2L).endArray()
                .key("pos").value(7L)
                .endObject()
        }
        // Every object and array opened above is closed before endImp, so the writer's nesting
        // stays balanced for the app and user sections that follow.
        request.endImp(writer)
        request.createApp(appId, publisherId, writer).endObject()
        request.createUser(writer).endObject()
        val body = writer.endObject().toString()
        processPOSTRequest("https://rtb.ads.vungle.com/bid/t/$endPointId", body)
    }

    override fun initAgent(): MediationAgent {
        // Requires adMarkup to be set; the !! throws if it is still null.
        val adMarkup = adMarkup!!
        return when (type) {
            1 -> {
                if (isNative) {
                    VungleNativeAgent(placementId, adMarkup)
                } else {
                    VungleBannerAgent(placementId, adMarkup)
                }
            }
            2 ->
                VungleFullscreenAgent(placementId, adMarkup)
            4 ->
                VungleRewardedAgent(placementId, adMarkup)
            else -> throw NotImplementedError()
        }
    }
}
