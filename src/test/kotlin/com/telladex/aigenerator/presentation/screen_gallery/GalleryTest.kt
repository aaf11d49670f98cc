/*
 * Checks the gallery screen against images saved straight into GalleryRepository. The tests cover
 * multi-select and delete, back leaving selection mode before the screen, and the full-size viewer
 * with delete and re-create. Each test builds the same two entries with openGalleryWithTwoImages,
 * which writes cached bitmaps and saves them before navigating. It then waits for layout_loaded to
 * be visible, so the list holds its data. Rows are reached through item, which forces a measure
 * and layout so view holders exist without a real window.
 */
package com.telladex.aigenerator.presentation.screen_gallery

import android.app.AlertDialog
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.AppTest
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiModel
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.entities.ScreenPage
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_gallery.full_size.ImageFullSizeFragment
import com.telladex.aigenerator.presentation.screen_main.MainFragment
import com.telladex.aigenerator.utils.custom_views.ImageSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.shadows.ShadowDialog
import java.io.File

class GalleryTest : AppTest() {

    /**
     * Looked up on each access, so it is the repository of the current test's Koin.
     */
    private val gallery get() = getKoin().get<GalleryRepository>()

    // Two generated pictures in the gallery, the second one saved last (so shown first)
    private fun openGalleryWithTwoImages(): Pair<MainActivity, List<ImageData>> {
        val activity = startActivity()
        val files = getKoin().get<FileUtilsRepository>()
        // Saved as red fox, then blue whale. The newest is shown first, so position 0 is the whale
        // and position 1 the fox.
        val images = listOf("a red fox", "a blue whale").map { prompt ->
            val file = runBlocking { files.saveToCache(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)) }
            val model = AiModel("Model", "", "", "", priority = 1, isActive = true, requiresPro = false)
            ImageData(file.absolutePath, AiRequest.TextToImage(model, prompt, 1, ImageSize.SQUARE, ScreenPage.AI_ART))
                .also { runBlocking { gallery.save(it) } }
        }
        activity.navTo(R.id.GalleryFragment, allowedInBg = true)
        waitUntil { (activity.currentFragment as? GalleryFragment)?.view?.findViewById<View>(R.id.layout_loaded)?.visibility == View.VISIBLE }
        return activity to images
    }

    private fun RecyclerView.item(position: Int): View {
        // A fixed exact size of 1080x2000, so laying out creates holders for both positions.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun confirmDelete() {
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btn_yes).performClick()
    }

    @Test
    fun selectingBothAndDeletingEmptiesTheGallery() {
        val (activity, images) = openGalleryWithTwoImages()
        val view = activity.currentFragment!!.requireView()
        val rv = view.findViewById<RecyclerView>(R.id.rv_images)
        assertEquals(2, rv.adapter!!.itemCount)

        // A long click starts selection mode with that image selected. A plain click on the other
        // one then makes 2 of 2.
        rv.item(0).findViewById<View>(R.id.image_view_ai_result).performLongClick()
        idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_header_selecting).visibility)
        rv.item(1).findViewById<View>(R.id.image_view_ai_result).performClick()
        assertEquals("Selected 2 of 2", view.findViewById<TextView>(R.id.tv_selected_ph).text.toString())

        view.findViewById<View>(R.id.btn_delete_selected_header).performClick()
        confirmDelete()
        // Deleting removes the files as well as the entries, so the wait also requires both paths
        // to be gone.
        waitUntil { view.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE && images.none { File(it.filePath).exists() } }
        assertTrue(runBlocking { gallery.getAll() }.isEmpty())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_header_main).visibility)
    }

    @Test
    fun backStopsSelectingBeforeLeaving() {
        val (activity, _) = openGalleryWithTwoImages()
        val view = activity.currentFragment!!.requireView()
        // A long press on position 1 selects one of the two images.
        view.findViewById<RecyclerView>(R.id.rv_images).item(1).findViewById<View>(R.id.image_view_ai_result).performLongClick()
        assertEquals("Selected 1 of 2", view.findViewById<TextView>(R.id.tv_selected_ph).text.toString())
        // The first back only leaves selection mode and stays on GalleryFragment; the second back
        // leaves the gallery.
        activity.onBackPressed()
        idle()
        assertTrue(activity.currentFragment is GalleryFragment)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_header_selecting).visibility)
        activity.onBackPressed()
        idle()
        assertFalse(activity.currentFragment is GalleryFragment)
    }

    @Test
    fun viewerOpensAtTheTappedImageDeletesItAndReCreatesFromItsPrompt() {
        val (activity, images) = openGalleryWithTwoImages()
        activity.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_images).item(1)
            .findViewById<View>(R.id.image_view_ai_result).performClick()
        waitUntil { activity.currentFragment is ImageFullSizeFragment }
        val view = activity.currentFragment!!.requireView()
        assertEquals("2/2", view.findViewById<TextView>(R.id.current_pos).text.toString())
        assertEquals("a red fox", view.findViewById<TextView>(R.id.tv_prompt_value).text.toString())

        view.findViewById<View>(R.id.btn_delete).performClick()
        confirmDelete()
        // Deleting in the viewer removes the red fox file and entry, leaving only the whale in the
        // repository.
        waitUntil { !File(images[0].filePath).exists() }
        assertEquals(listOf(images[1].filePath), runBlocking { gallery.getAll() }.map { it.filePath })

        // After the delete the viewer shows the whale, so re-create puts that prompt into the main
        // screen's field.
        view.findViewById<View>(R.id.btn_re_create).performClick()
        waitUntil { activity.currentFragment is MainFragment }
        idle()
        val prompt = activity.currentFragment!!.requireView().findViewById<EditText>(R.id.prompt_et)
        assertEquals("a blue whale", prompt.text.toString())
    }
}
