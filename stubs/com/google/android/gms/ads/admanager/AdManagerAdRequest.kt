// Stands in for Google Mobile Ads' Ad Manager request (com.google.android.gms.ads.admanager), not served.
package com.google.android.gms.ads.admanager

import android.os.Bundle

class AdManagerAdRequest private constructor() {
    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: Bundle) = this
        fun addKeyword(keyword: String) = this
        fun setContentUrl(url: String) = this
        fun setHttpTimeoutMillis(millis: Int) = this
    }
}
