/*
 * Wraps an inner FrameLayout that holds the user's views inside an outer FrameLayout. The outer
 * layout's only child is either the inner container itself or a host ViewGroup given to
 * insertContainer, which holds the container. prepareContainer detaches the container so it can be
 * placed elsewhere, and removeAllViews or removeView undo that nesting.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.velvovik.internal.ActivityUtils
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.nativead.NativeAdContent
import java.lang.ref.WeakReference

@Suppress("LeakingThis")
abstract class NativeAdContainer(
    context: Context,
    set: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, null, 0) {

    /**
     * Only this inner container gets the XML attributes and style. The outer layout is built with
     * a null set and zero style.
     */
    private val container = FrameLayout(context, set, defStyleAttr, defStyleRes)
    internal var pendingAd: WeakReference<NativeAdContent>? = null

    init {
        // This calls super directly, so the container becomes the outer layout's first child
        // without passing through the routing in addView.
        super.addView(container)
    }

    /**
     * Any view goes to the outer layout while it has no children. After that, only the container
     * itself goes there, and every other view goes inside the container.
     */
    final override fun addView(view: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // User views are placed inside the inner container
        if (super.getChildCount() == 0 || view === container)
            super.addView(view, index, params)
        else
            container.addView(view, index, params)
    }

    internal fun insertContainer(container: ViewGroup) {
        // The host is first removed from any earlier parent. It then gets the detached container,
        // sized to fill it, and is added as a child of the outer layout.
        ActivityUtils.detachFromParent(container)
        container.addView(prepareContainer(), -1, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        super.addView(container, -1, generateDefaultLayoutParams())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Mark the view as selected after a delay
        CASHandler.main(2000) {
            isSelected = true
        }
    }

    /**
     * This clears the click listener and empties the outer layout. It also pulls the container out
     * of whatever parent holds it, so it comes back with no parent.
     */
    internal fun prepareContainer(): ViewGroup {
        setOnClickListener(null)
        super.removeAllViews()
        ActivityUtils.detachFromParent(container)
        return container
    }

    /**
     * User views are always cleared. If the container sits inside a host, the outer layout is
     * rebuilt with the container as its direct child; addView sends it to super because the layout
     * is empty by then.
     */
    final override fun removeAllViews() {
        setOnClickListener(null)
        container.removeAllViews()
        if (container.parent !== this) {
            super.removeAllViews()
            ActivityUtils.detachFromParent(container)
            addView(container, -1, generateDefaultLayoutParams())
        }
    }

    /**
     * If the container sits inside a host, both are removed: the container from the host, and the
     * host from the outer layout. Nothing happens if the container has no parent.
     */
    final override fun removeView(view: View) {
        if (view !== container) {
            container.removeView(view)
            return
        }

        val parent = view.parent as? ViewGroup ?: return
        if (parent === this) super.removeView(view)
        else {
            parent.removeView(view)
            super.removeView(parent)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // A WRAP_CONTENT width or height only logs an error with a stack trace. The params are
        // still applied.
        if (params != null && (params.height == WRAP_CONTENT || params.width == WRAP_CONTENT)) {
            val e = Error()
            Log.e(
                "CAS.AI",
                "Native View does not support LayoutParams.WRAP_CONTENT size.: "
                        + e.javaClass.name,
                e
            )
        }
        super.setLayoutParams(params)
    }
}
