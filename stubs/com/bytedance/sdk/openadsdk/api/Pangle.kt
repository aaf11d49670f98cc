// Stands in for the Pangle SDK API (com.bytedance.sdk.openadsdk.api), not served.
package com.bytedance.sdk.openadsdk.api

interface PangleAd {
    val mediaExtraInfo: Map<String, Any?>?
}

interface PAGClientBidding {
    fun win(price: Double?)
    fun loss(price: Double?, reason: String?, bidder: String?)
}
