// Stands in for the CAS SDK's small internal helpers (package com.velvovik.internal).
package com.velvovik.internal

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import com.velvovik.mediation.MediationAgent

object ErrorLogger {
    fun log(e: Throwable, message: String, tag: String, cause: Throwable) {
        Log.e(tag, message + e, cause)
    }
}

object ErrorReporter {
    fun report(e: Throwable, message: String, tag: String, cause: Throwable) = ErrorLogger.log(e, message, tag, cause)
}

object ActivityUtils {
    fun detachFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Request timeout in milliseconds. */
    fun requestTimeout(settings: CAS.Settings) = 5000
}

class AdData

class ContainerHolder<T>(private val initial: T) {
    var value = initial

    fun clear() {
        value = initial
    }
}

fun describeError(code: Int) = AdError(code).message

fun getActivityInfo(activity: Activity): ActivityInfo =
    activity.packageManager.getActivityInfo(activity.componentName, 0)

fun releaseAgent(agent: MediationAgent) = agent.disposeAd()

fun MediationAgent.releaseFromActivity() {}

fun View.removeFromParent() = ActivityUtils.detachFromParent(this)
