// Stands in for the CAS SDK's log writer (com.velvovik.internal.bidding.AdLogger); level is an android.util.Log priority.
package com.velvovik.internal.bidding

import android.util.Log

object AdLogger {
    fun log(tag: String, message: String, level: Int, logTag: String) {
        Log.println(level, logTag, tag + message)
    }
}
