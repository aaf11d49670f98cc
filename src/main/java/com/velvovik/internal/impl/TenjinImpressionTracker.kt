/*
 * Reports ad impressions to the Tenjin SDK entirely through reflection, so the SDK is only looked
 * up at runtime. The first call resolves and caches the SDK instance and its impression method,
 * and later calls reuse them. Because of this caching, an app key set after a successful lookup no
 * longer changes the instance. Each call then builds a JSON payload and invokes the cached method
 * on that instance.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import com.velvovik.internal.services.CoreServices
import org.json.JSONObject
import java.lang.reflect.Method

internal class TenjinImpressionTracker {

    private var appKey: String? = null
    private var tenjinInstance : Any? = null
    private var impressionMethod: Method? = null

    fun setAppKey(appKey: String?) {
        this.appKey = appKey
    }

    fun trackImpression(source: String, format: String, unitName: String, impAdId: String?, impPrecision: Int, impRevenue: Double) {
        val impressionMethod: Method
        if (tenjinInstance == null) {
            val sdkClass = Class.forName("com.tenjin.android.TenjinSDK")
            // With a key, the SDK's getInstance returns the instance; without one, the private
            // static field is read directly and may be null.
            if (appKey != null) {
                val getInstance = sdkClass.getMethod("getInstance", Context::class.java, String::class.java)
                tenjinInstance = getInstance.invoke(null, CoreServices.application.context, appKey)!!
            } else {
                val field = sdkClass.getDeclaredField("tenjinSDK")
                field.isAccessible = true
                tenjinInstance = field[null]
                field.isAccessible = false
            }

            if (tenjinInstance == null) {
                Log.w("CAS.AI", "Tenjin SDK instance not available")
                return
            }

            sdkClass.getMethod("eventWithNameAndValue", String::class.java, String::class.java)

            this.impressionMethod = sdkClass.getMethod("eventAdImpressionCAS", JSONObject::class.java)
        }
        // Returns silently when the method was never resolved.
        impressionMethod = this.impressionMethod ?: return

        // Revenue is multiplied by 1000, so 0.0025 is sent as 2.5.
        val impressionData = JSONObject()
            .put("ad_unit_id", unitName)
            .put("creative_id", impAdId)
            .put("network_name", source)
            .put("revenue", impRevenue * 1000)

        // Precision codes outside 0 to 2 map to none.
        impressionData.put("revenue_precision", when (impPrecision) {
            0 -> "floor"
            1 -> "bid"
            2 -> "undisclosed"
            else -> "none"
        })
        impressionData.put("format", format.lowercase())

        impressionMethod.invoke(tenjinInstance, impressionData)
        if (CoreServices.isLogEnabled) {
            Log.d("CAS.AI", "Analytics impression log to Tenjin")
        }
    }

}
