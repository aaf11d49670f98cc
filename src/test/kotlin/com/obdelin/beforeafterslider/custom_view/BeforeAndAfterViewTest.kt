/*
 * Renders BeforeAndAfterView into a bitmap under native graphics and reads the middle pixel row to
 * check where progress puts the divider. With solid red and blue pictures on a 100-pixel-wide
 * view, progress 30 gives red at column 20, white at 30 and blue at 40, and progress 70 shifts the
 * same pattern to 60, 70 and 80.
 */
package com.obdelin.beforeafterslider.custom_view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.telladex.aigenerator.AppTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeforeAndAfterViewTest : AppTest() {

    /**
     * Writes a solid 10 by 10 PNG to the cache directory and returns its path.
     */
    private fun picture(name: String, color: Int) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private fun BeforeAndAfterView.columns(): List<Int> {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return (0 until width).map { bitmap.getPixel(it, height / 2) }
    }

    @Test
    fun setProgressMovesTheDividerBetweenTheFirstAndTheSecondPicture() {
        val view = BeforeAndAfterView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 100, 40)
        view.loadImagesByUrl(picture("first.png", Color.RED), picture("second.png", Color.BLUE), CoroutineScope(Dispatchers.Main))
        // Images load in a coroutine; the main looper is idled until the first picture is drawn.
        waitUntil { view.columns()[0] == Color.RED }

        view.setProgress(30)
        var columns = view.columns()
        assertEquals(listOf(Color.RED, Color.WHITE, Color.BLUE), listOf(columns[20], columns[30], columns[40]))

        view.setProgress(70)
        columns = view.columns()
        assertEquals(listOf(Color.RED, Color.WHITE, Color.BLUE), listOf(columns[60], columns[70], columns[80]))
    }
}
