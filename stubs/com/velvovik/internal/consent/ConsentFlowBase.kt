// Stands in for the CAS SDK's consent flow base and dialog factory (com.velvovik.internal.consent).
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import com.velvovik.internal.services.CoreServices
import com.velvovik.sdk.android.R

internal abstract class ConsentFlowBase {
    var privacyPolicyUrl: String? = null
    var debugGeography = 0

    abstract fun start()
    abstract fun restart()
    open fun finish(status: Int) {}
    fun restartFlow() = start()
    fun hasStoredConsent() = false
    fun isConsentCollected() = false
    fun currentActivity(): Activity? = CoreServices.activities.getActivityOrNull()
}

internal object ConsentDialogBuilder {
    fun create(activity: Activity) = Dialog(activity).apply { setContentView(R.layout.cas_consent_dialog) }
}
