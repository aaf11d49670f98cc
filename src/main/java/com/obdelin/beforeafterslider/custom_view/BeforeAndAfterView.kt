/*
 * Custom View that loads two bitmaps with Glide off the main thread and redraws when they arrive
 * or when progress changes. onDraw paints the second bitmap over the whole view, then the first
 * clipped to the left of a white line at progress percent of the width.
 */
package com.obdelin.beforeafterslider.custom_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.obdelin.beforeafterslider.utils.UiUtils.convertDpToPix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Two pictures over each other: the first one is shown left of the divider, the second one right of it
class BeforeAndAfterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Stays null until loadImagesByUrl finishes, or if its download fails; onDraw then skips it.
     */
    private var first: Bitmap? = null
    private var second: Bitmap? = null
    private val dividerPaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = convertDpToPix(2, context).toFloat()
    }

    var progress = 50
        private set

    fun loadImagesByUrl(imgUrlFirst: String, imgUrlSecond: String, lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            // Both downloads run one after the other on Dispatchers.IO, because load blocks its
            // thread until Glide returns.
            val (bitmapFirst, bitmapSecond) = withContext(Dispatchers.IO) { load(imgUrlFirst) to load(imgUrlSecond) }
            first = bitmapFirst
            second = bitmapSecond
            invalidate()
        }
    }

    fun setProgress(progress: Int) {
        // Clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    private fun load(url: String): Bitmap? =
        runCatching { Glide.with(context).asBitmap().load(url).submit().get() }.getOrNull()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer math: width 1081 at progress 33 gives 35673 / 100 = 356.
        val dividerX = width * progress / 100
        second?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
        first?.let {
            // save and restore keep the clip from cutting off the divider line drawn afterwards.
            canvas.save()
            canvas.clipRect(0, 0, dividerX, height)
            canvas.drawBitmap(it, null, Rect(0, 0, width, height), null)
            canvas.restore()
        }
        canvas.drawLine(dividerX.toFloat(), 0f, dividerX.toFloat(), height.toFloat(), dividerPaint)
    }
}
