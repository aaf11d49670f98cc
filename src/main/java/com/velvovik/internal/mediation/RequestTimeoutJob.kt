/*
 * Posts a one-shot timeout for a mediation unit's request on CASHandler and holds the unit only
 * weakly. scheduleRequest cancels any earlier timeout before binding the new unit, and run
 * notifies the unit once, then clears the binding.
 */
package com.velvovik.internal.mediation

import android.os.Handler
import com.velvovik.internal.ActivityUtils
import com.velvovik.mediation.MediationUnit
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.base.CASJob
import com.cleversolutions.ads.android.CAS
import java.lang.ref.WeakReference

internal open class RequestTimeoutJob : CASJob {

    private var unitRef: WeakReference<MediationUnit>? = null
    private var handler: Handler? = null

    override fun cancel() {
        unitRef = null
        handler?.removeCallbacks(this)
        handler = null
    }

    override fun getThread() = handler

    override val isActive: Boolean
        get() = unitRef?.get() != null

    override fun run() {
        handler = null
        val unit = unitRef?.get()
        unit?.onRequestTimeout()
        unitRef = null
    }

    override fun setThread(thread: Handler?) {
        handler = thread
    }

    fun scheduleRequest(unit: MediationUnit) {
        cancel()
        unitRef = WeakReference(unit)
        unit.beginRequest()
        // Posting is skipped if unitRef was cleared during beginRequest.
        if (unitRef != null) {
            // The delay is a fifth of the configured request timeout, so a value of 10000 gives
            // 2000.
            val delay = ActivityUtils.requestTimeout(CAS.settings) / 5
            CASHandler.post(delay, this)
        }
    }

    fun isSameOrEmpty(unit: MediationUnit): Boolean {
        val target = unitRef?.get()
        // An empty or collected reference counts as a match.
        return target == null || target == unit
    }

    fun getUnit() = unitRef?.get()
}
