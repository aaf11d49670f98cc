// Stands in for the CAS SDK's analytics hook (com.velvovik.sdk.base.CASAnalytics).
package com.velvovik.sdk.base

import android.os.Bundle

object CASAnalytics {
    interface Handler {
        fun log(eventName: String, content: Bundle)
    }
}
