package com.telladex.aigenerator.utils.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

// An image button whose picture is a plain stand-in shape: it writes its word (contentDescription) at its bottom
class LabeledImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /**
     * The black shadow keeps the white word legible over light pixels.
     */
    private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        setShadowLayer(2f, 0f, 0f, Color.BLACK)
    }

    // 10sp, or smaller where the word is wider than the button
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The text size is fitted only here, so a description changed later keeps the old size
        // until the view resizes.
        super.onSizeChanged(w, h, oldw, oldh)
        // Without a description the paint keeps its default size, and onDraw draws nothing.
        val word = contentDescription?.toString() ?: return
        wordPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
        // Shrinks the text in proportion to the overflow. At 30px, a word measuring 150px on a
        // 100px-wide view becomes 30*100/150 = 20px. A word that fits keeps its size.
        wordPaint.textSize = minOf(wordPaint.textSize, wordPaint.textSize * w / wordPaint.measureText(word))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString() ?: return
        // Centered horizontally, with the baseline one descent above the bottom edge so descenders
        // end exactly at it.
        canvas.drawText(word, width / 2f, height - wordPaint.descent(), wordPaint)
    }
}
