// Stands in for the CAS SDK's adapter-facing base types (com.velvovik.mediation). Agents report their events to the
// load listener and to the shown content; the mediation core that creates them is not rebuilt.
package com.velvovik.mediation

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.velvovik.internal.content.AbstractAdContent
import com.velvovik.internal.impl.AdManagerImpl
import com.velvovik.internal.mediation.AgentEventListener
import com.velvovik.sdk.base.CASHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

class MediationInfo

/** Consent answers per network; null: not known. */
class MediationPrivacy {
    fun hasConsentGDPR(network: String): Boolean? = null
    fun isOutSaleCCPA(network: String): Boolean? = null
    fun isAppliesCOPPA(network: String): Boolean? = null
}

abstract class MediationUnit(val placementId: String) {
    val privacySettings = MediationPrivacy()
    open fun beginRequest() {}
    open fun onRequestTimeout() {}
}

abstract class MediationAgent(id: String) : MediationUnit(id), AdStatusHandler {
    lateinit var contextService: ContextService
    val context: Context get() = contextService.getContext()
    var userID = ""
    var manager: AdManagerImpl? = null
    var statusCode = 0
    var loadListener: AgentEventListener? = null
    internal var contentListener: AbstractAdContent? = null
    var isWaitForPayments = false
        private set

    override var adType = AdType.Banner
    override val identifier: String get() = placementId
    override var creativeIdentifier: String? = null
    override val priceAccuracy = 0
    override val network = ""
    override val status = ""
    override val error = ""
    override val cpm = 0.0
    override val impressionDepth = 0
    override val lifetimeRevenue = 0.0
    override val versionInfo: String? = null
    override val isAdCached = true
    override fun toggleIgnoreMode() {}

    /** Without a network behind it an agent has no fill. */
    open fun requestAd() = onAdFailedToLoad("No Fill", 3)
    override fun beginRequest() = requestAd()
    open fun disposeAd() {}
    open fun showAd(activity: Activity) = onAdNotReadyToShow()
    open fun pause() {}
    open fun resume() {}
    open fun onDestroyMainThread(target: Any) {}

    fun destroyMainThread(target: Any?) {
        if (target != null) CASHandler.main { onDestroyMainThread(target) }
    }

    fun setWaitForPayments(wait: Boolean) {
        isWaitForPayments = wait
    }

    fun setErrorDelay(message: String, delay: Int, code: Int) = warning("$message (retry in $delay s)")
    fun log(message: String, verbose: Boolean = false) = Log.d("CAS.AI", "$placementId: $message")
    fun warning(message: String) = Log.w("CAS.AI", "$placementId: $message")

    fun onAdLoaded() = loadListener?.onLoaded(this)
    fun onAdFailedToLoad(code: Int) = onAdFailedToLoad(null, code)

    fun onAdFailedToLoad(message: String?, code: Int, delay: Int = -1) {
        statusCode = code
        warning("Load failed: $message ($code)")
        loadListener?.onFailedToLoad(this)
    }

    fun onAdShown() = contentListener?.onAgentShown(this)
    fun onAdClicked() = contentListener?.onClick(this)
    fun onAdCompleted() = contentListener?.finish()
    fun onAdClosed() = contentListener?.onAgentClosed(this)
    fun onAdNotReadyToShow() = onAdFailedToShow(IllegalStateException("Ad is not ready"))
    fun onAdFailedToShow(error: Throwable) = contentListener?.onAgentShowFailed(this, error)
    fun onAdRevenuePaid() = contentListener?.reportImpression(this)
    fun onAdRevenuePaid(revenue: Double, precision: Int) = contentListener?.reportRevenue(this, revenue, precision)
}

abstract class MediationBannerAgent(id: String) : MediationAgent(id) {
    open val view: View? get() = null
    var sizeId = 0
    var size = AdSize.BANNER
    var refreshable = true
    val refreshPaused = AtomicBoolean(false)
    open fun create() {}
    open fun impressionComplete() {}

    fun createLayoutParams(): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(size.widthPixels(context), size.heightPixels(context), Gravity.CENTER)

    fun createAdaptiveLayout(): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size.heightPixels(context), Gravity.CENTER)
}

abstract class MediationAdapter(val network: String) {
    abstract val adapterVersion: String
    abstract val networkClass: KClass<*>
    abstract val requiredVersion: String
    abstract fun getVersionAndVerify(): String?
    abstract fun getVerifyError(): String?
    abstract fun getIntegrationError(context: Context): String?
    abstract fun initMain()
    abstract fun onUserPrivacyChanged(privacy: MediationPrivacy)
    abstract fun onDebugModeChanged(enabled: Boolean)
    abstract fun onMuteAdSoundsChanged(muted: Boolean)

    var appID = ""
    var userID = ""
    lateinit var contextService: ContextService
    val privacySettings = MediationPrivacy()
    val settings get() = CAS.settings

    fun onInitialized(error: String? = null) {
        if (error != null) warning(error)
    }

    fun warning(message: String) = Log.w("CAS.AI", "$network: $message")
}
