// Stands in for the CAS SDK's native ad types (com.velvovik.sdk.nativead); no native ad is ever loaded.
package com.velvovik.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import com.velvovik.internal.impl.NativeAdContainer

interface NativeAdContent

class CASNativeView(context: Context, attrs: AttributeSet?) : NativeAdContainer(context, attrs, 0, 0) {
    fun setNativeAd(ad: NativeAdContent) {}
}
