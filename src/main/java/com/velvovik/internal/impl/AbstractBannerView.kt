/*
 * Hosts one banner ad as its only child view, sizing itself from that child or from the configured
 * AdSize and placing the child by gravity. Loading flows through requestLoad, which skips while
 * inLoadedState is set, then tryLoadAd, which posts a LoadAdTask to the manager. Results return
 * through onAdContentReady or onAdContentNotReady, which hand a ContentUpdateTask to
 * CASHandler.main. applyNewAdContent then swaps the BannerRefreshLoop and notifies adListener.
 * Visibility callbacks run updateAdState, which attaches or hides the current content or starts a
 * load, all sharing adContent, inLoadedState and adReceived.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.internal.ErrorLogger
import com.velvovik.internal.bidding.AdLogger
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.lastpagead.LastPageAdContentImpl
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.CoreServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.android.R
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.AdViewListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

abstract class AbstractBannerView : ViewGroup {

    /**
     * Set by tryLoadAd and cleared by destroy, applyNewAdContent and onAdContentNotReady; while it
     * is true, requestLoad returns early, so only one load request is outstanding.
     */
    internal var inLoadedState: Boolean = false
        private set
    @JvmField
    internal var adContent: BannerRefreshLoop? = null

    open var adListener: AdViewListener? = null

    private var windowVisible = true
    /**
     * Set by onAdContentReady before the ContentUpdateTask is posted and cleared once
     * applyNewAdContent runs, so isAdReady is already true while new content is still waiting to
     * be applied.
     */
    private val adReceived = AtomicBoolean(false)

    /**
     * Autoload defaults to on unless CAS.settings.loadingMode is 5.
     */
    open var isAutoloadEnabled: Boolean = CAS.settings.loadingMode != 5

    /**
     * Refresh interval in seconds.
     * Negative - use CAS.settings.bannerRefreshInterval
     * Values from 0 to 4 disable refresh (stored as 0)
     */
    @Volatile
    open var refreshInterval: Int = -1
        get() = if (field < 0) CAS.settings.bannerRefreshInterval else field
        set(value) {
            // For example, 3 is stored as 0, 30 stays 30, and -1 returns to the settings default.
            field = if (value in 0..4) 0 else value
        }

    var gravity: Int = Gravity.CENTER
        set(value) {
            field = value
            // onLayout reads gravity, so a new layout pass is needed for the change to show.
            requestLayout()
        }

    private var sizeField: AdSize? = null

    open var size: AdSize
        get() = sizeField ?: AdSize.BANNER
        set(newSize) {
            // Compares through the getter, so an unset size counts as BANNER; assigning BANNER to
            // a fresh view is therefore not a change.
            val changed = size != newSize
            sizeField = newSize
            // A real size change drops the current content with error 1001 and reloads only when
            // autoload is on.
            if (changed) destroyAdViewAndCallError(1001, isAutoloadEnabled)
            else if (!isAdReady && isAutoloadEnabled) {
                if (CoreServices.isVerboseLogEnabled())
                    AdLogger.log("BannerView${size}", ": Try load ad after Size changed", 2, "CAS.AI")
                requestLoad()
            }
        }

    internal var manager: AdManagerImpl? = null

    constructor(context: Context, manager: MediationManager?)
            : this(context, null, 0) {
        // A manager that is not an AdManagerImpl leaves the field null, and getManager later falls
        // back to CAS.manager.
        this.manager = manager as? AdManagerImpl
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        if (set != null) {
            val array = context.obtainStyledAttributes(
                set,
                R.styleable.CASBannerView,
                defStyleAttr,
                0
            )
            // 0 means the attribute is absent, which leaves sizeField null so size reads as
            // BANNER.
            val bannerSize = array.getInt(R.styleable.CASBannerView_bannerSize, 0)
            array.recycle()
            // Codes outside 1..5 also leave sizeField null.
            if (bannerSize != 0) sizeField = when (bannerSize) {
                1 -> AdSize.getSmartBanner(context)
                2 -> AdSize.BANNER
                3 -> if (isInEditMode) AdSize.BANNER
                else AdSize.getAdaptiveBannerInScreen(context)
                4 -> AdSize.LEADERBOARD
                5 -> AdSize.MEDIUM_RECTANGLE
                else -> null
            }
        }
        // In the layout editor a coloured placeholder TextView is added with the banner's pixel
        // size; an adaptive size takes the full screen width.
        if (isInEditMode) {
            val view = TextView(context)
            view.setBackgroundColor(Color.rgb(0, 196, 147))
            view.setTextColor(Color.BLACK)
            view.text = "CAS Banner View"
            view.gravity = Gravity.CENTER
            var banSize = sizeField
            if (banSize == null) banSize = AdSize.BANNER
            addView(
                view,
                if (banSize.isAdaptive) context.resources.displayMetrics.widthPixels else banSize.widthPixels(
                    context
                ),
                banSize.heightPixels(context)
            )
        }
    }

    open fun destroy() {
        if (CoreServices.isVerboseLogEnabled()) AdLogger.log("BannerView${size}", ": Destroy View", 2, "CAS.AI")
        visibility = GONE
        // adReceived is not reset here, so isAdReady can still report true after destroy.
        inLoadedState = false
        adContent?.release(this)
        adContent = null
    }

    internal fun destroyAdViewAndCallError(errorCode: Int, loadNext: Boolean) {
        // adContent is cleared before the task is posted, so updateAdState can no longer reattach
        // the old loop.
        val refreshContent = adContent
        if (refreshContent != null) {
            adContent = null
            CASHandler.main(
                ContentUpdateTask(
                    this,
                    refreshContent,
                    AdError(errorCode),
                    loadNext,
                    null
                )
            )
        } else if (loadNext) {
            if (CoreServices.isVerboseLogEnabled())
                AdLogger.log("BannerView${size}", ": Try load ad after current ad destroyed", 2, "CAS.AI")
            requestLoad()
        }
    }

    internal fun applyNewAdContent(content: BannerRefreshLoop) {
        // The content itself now makes isAdReady true, so the pending flag is dropped.
        adReceived.set(false)
        val oldContent = adContent
        if (oldContent != null && oldContent != content) {
            // The same agent is reused by the new content, so only detach the old one
            if (oldContent.agent == content.agent) {
                oldContent.cancel()
                oldContent.setContainer(null)
            } else {
                // A different agent means the old loop is fully released rather than only
                // detached.
                oldContent.release(this)
            }
        }
        adContent = content
        // Clearing the flag lets the next requestLoad go through.
        inLoadedState = false
        content.start()
        // Listener exceptions are logged rather than thrown, so updateAdState still runs and shows
        // the new content.
        try {
            adListener?.onAdViewLoaded(this as CASBannerView)
        } catch (e: Throwable) {
            ErrorLogger.log(e, "BannerView On Banner ready: ", "CAS.AI", e)
        }
        updateAdState()
    }

    open fun getManager(): MediationManager? {
        // The manager is resolved lazily from the global CAS.manager on first use.
        if (manager == null) manager = CAS.manager as? AdManagerImpl
        return manager
    }

    open fun setManager(manager: MediationManager?) {
        if (this.manager != manager) {
            // Once an ad is ready, switching managers is refused: the error is only logged and the
            // old manager is kept.
            if (this.manager != null && isAdReady) {
                val e = Error(
                    "Changing the Mediation Manager after the ad has been loaded is not allowed"
                )
                Log.e("CAS.AI", "BannerView: ${e.javaClass.name}", e)
                return
            }
            this.manager = manager as? AdManagerImpl

            if (this.manager != null && !isAdReady && isAutoloadEnabled) {
                if (CoreServices.isVerboseLogEnabled())
                    AdLogger.log("BannerView${size}", ": Try load ad after Mediation manager changed", 2, "CAS.AI")
                requestLoad()
            }
        }
    }

    /**
     * True as soon as a result has arrived, even before applyNewAdContent has stored it.
     */
    open val isAdReady: Boolean
        get() = adContent != null || adReceived.get()

    internal fun onAdContentNotReady(error: AdError) {
        inLoadedState = false
        // The error is posted only when nothing is displayed, so a banner that is already showing
        // keeps running after a failed refresh.
        if (adContent == null)
            CASHandler.main(ContentUpdateTask(this, null, error, false, null))
    }

    internal fun onAdContentReady(agent: MediationAgent, controller: AdController) {
        val bannerAgent = agent as? MediationBannerAgent
            ?: throw Exception("Loaded Agent is not Banner")

        if (bannerAgent.view == null) throw Exception("Ad View is Null")
        // getAndSet marks the result as received; a second result that arrives while the flag is
        // still set is dropped only when the agent is a LastPageAdContentImpl.
        if (adReceived.getAndSet(true) && agent is LastPageAdContentImpl) {
            return
        }

        val newLoop = BannerRefreshLoop(bannerAgent, controller)

        // The container is set here, before the loop is handed to the posted task.
        newLoop.setContainer(this)
        CASHandler.main(ContentUpdateTask(this, null, null, false, newLoop))
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0)
        if (child != null && child.visibility != GONE) {
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Vertical centring offsets by paddingTop plus half the free height: for a height of
            // 100, a child of 50 and paddingTop 4, top is 4 + 25 = 29.
            val top: Int = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> {
                    paddingTop + max(
                        0,
                        (b - t - childHeight)
                    ) / 2
                }
                Gravity.BOTTOM -> b - t - childHeight - paddingBottom
                else -> paddingTop
            }
            val left: Int = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                // Horizontal centring subtracts both paddings: for a width of 320, no padding and
                // a child of 300, left is 10.
                Gravity.CENTER_HORIZONTAL -> {
                    paddingLeft + max(
                        0,
                        (r - l - paddingLeft - paddingRight - childWidth)
                    ) / 2
                }
                // Places the child flush with the right edge at r - l - childWidth.
                Gravity.RIGHT -> r - l - childWidth
                else -> paddingLeft
            }
            child.layout(left, top, left + childWidth, top + childHeight)
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)

        // With no visible child, the AdSize pixels reserve the banner's space before any ad has
        // loaded.
        val (childWidth, childHeight) = if (child == null
            || child.visibility == GONE
        ) with(this.size) {
            widthPixels(context) to heightPixels(context)
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            child.measuredWidth to child.measuredHeight
        }

        // resolveSize applies the parent's constraints to the larger of the content size and the
        // suggested minimum.
        setMeasuredDimension(
            resolveSize(
                max(childWidth, suggestedMinimumWidth),
                widthMeasureSpec
            ),
            resolveSize(
                max(childHeight, suggestedMinimumHeight),
                heightMeasureSpec
            )
        )
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAdState()
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisible = visibility == VISIBLE
        updateAdState()
    }

    override fun setAlpha(alpha: Float) {
        // The call is swallowed: the view's alpha is never changed.
        Log.w("CAS.AI", "The Banner Ad View does not support changing alpha")
    }

    /**
     * Returns 1002 when no AdManagerImpl is available and -1 once the request is posted; the
     * current adContent goes along with the task.
     */
    internal fun tryLoadAd(): Int {
        val manager = getManager() as? AdManagerImpl
            ?: return 1002
        inLoadedState = true
        if (CoreServices.isVerboseLogEnabled()) AdLogger.log("BannerView${size}", ": Load next ad", 2, "CAS.AI")
        CASHandler.post(LoadAdTask(manager, 11, this, adContent))
        return -1
    }

    /**
     * The message lambda is built only when verbose logging is on.
     */
    internal inline fun verbose(message: () -> String) {
        if (CoreServices.isVerboseLogEnabled()) Log.v("CAS.AI", "BannerView${size}: ${message()}")
    }

    private fun requestLoad() {
        if (inLoadedState) {
            if (CoreServices.isVerboseLogEnabled())
                AdLogger.log("BannerView${size}", ": Already loading", 2, "CAS.AI")
            return
        }

        tryLoadAd()
    }

    private fun updateAdState() {
        val refreshContent = adContent

        if (windowVisible && isShown) {
            // The comparison with false means a null manager does not take this branch; a disabled
            // banner type only triggers a load attempt and leaves the content unattached.
            if (getManager()?.isEnabled(AdType.Banner) == false) {
                if (isAutoloadEnabled) requestLoad()
                return
            }

            if (refreshContent != null) refreshContent.attachTo(this)
            else if (isAutoloadEnabled) {
                if (CoreServices.isVerboseLogEnabled())
                    AdLogger.log(
                        "BannerView${size}",
                        ": Try load ad after container view presented but Ad not ready",
                        2,
                        "CAS.AI"
                    )
                requestLoad()
            }
        } else refreshContent?.hideIn(this)
    }
}
