// Stands in for the Bigo Ads SDK API (sg.bigo.ads.api), not served: a banner loader that answers no fill.
package sg.bigo.ads.api

import android.view.View

/**
 * Builders ignore slot id, sizes and ext, which the Bigo Ads SDK sends with its request; loadAd
 * only calls onError on a listener that was set.
 */
class AdError(val code: Int, val message: String)

class AdSize(val width: Int, val height: Int) {
    companion object {
        val BANNER = AdSize(320, 50)
        val LARGE_BANNER = AdSize(320, 100)
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}

interface Ad {
    val isExpired: Boolean
    fun destroy()
}

interface BannerAd : Ad {
    val creativeId: String?
    fun adView(): View
    fun setAdInteractionListener(listener: AdInteractionListener)
}

interface AdLoadListener {
    fun onAdLoaded(ad: Ad)
    fun onError(error: AdError)
}

interface AdInteractionListener {
    fun onAdError(error: AdError)
    fun onAdImpression()
    fun onAdOpened()
}

class BannerAdRequest private constructor() {
    class Builder {
        fun withSlotId(slotId: String) = this
        fun withAdSizes(vararg sizes: AdSize) = this
        fun build() = BannerAdRequest()
    }
}

class BannerAdLoader private constructor(private val listener: AdLoadListener?) {
    /** Code 1004: no fill. */
    fun loadAd(request: BannerAdRequest) = listener?.onError(AdError(1004, "No fill"))

    class Builder {
        private var listener: AdLoadListener? = null
        fun withAdLoadListener(listener: AdLoadListener) = apply { this.listener = listener }
        fun withExt(ext: String) = this
        fun build() = BannerAdLoader(listener)
    }
}
