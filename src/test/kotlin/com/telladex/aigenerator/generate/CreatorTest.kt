/*
 * Drives the AI-art creator inside MainFragment through the helpers of MainScreenTest. The tests
 * pick a model and size in their lists, type and send a prompt, and follow the app to the loading
 * and result screens or to the paywall. Assertions read the request packed into the loading
 * screen's arguments, the shared history and gallery, and the creator's view model. One test turns
 * a Remote Config flag on and switches it back in a finally block, so later tests see tags hidden
 * again.
 */
package com.telladex.aigenerator.generate

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.repositories.HistoryRepository
import com.telladex.aigenerator.presentation.screen_loading.RequestLoadingFragment
import com.telladex.aigenerator.presentation.screen_main.MainFragment
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history.HistoryDialogFragment
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.model_adapter.AiModelAdapter
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.size_adapter.ImageSizeAdapter
import com.telladex.aigenerator.presentation.screen_main.ai_art.AiArtCreatorViewModel
import com.telladex.aigenerator.presentation.screen_subs.BillingFragment
import com.telladex.aigenerator.utils.custom_views.ImageSize
import com.telladex.aigenerator.utils.ext.myJsonObj
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

// The AI-art creator on the main screen: prompt, model, size, Create, the paywall for pro choices, the prompt history
class CreatorTest : MainScreenTest() {

    @Test
    fun createSendsTheRequestAndEndsOnTheResult() {
        openMain()
        click(R.id.btn_create) // an empty prompt only marks the field
        assertTrue(activity.currentFragment is MainFragment)
        // The missing prompt is flagged only by turning the hint red.
        assertEquals(ContextCompat.getColor(activity, R.color.red), view<EditText>(R.id.prompt_et).currentHintTextColor)

        item(view(R.id.rv_choose_ai_model), R.id.tv_model_name, "Anime").findViewById<View>(R.id.ai_model_card_view).performClick()
        // The selection reaches the adapter after the click is handled, so the test waits for it
        // rather than reading it at once.
        waitUntil { (view<RecyclerView>(R.id.rv_choose_ai_model).adapter as AiModelAdapter).getSelected().name == "Anime" }
        item(view(R.id.rvSize), R.id.tvSizeName, ImageSize.PORTRAIT.sizeName).performClick()
        waitUntil { (view<RecyclerView>(R.id.rvSize).adapter as ImageSizeAdapter).currentList.single { it.selected }.item == ImageSize.PORTRAIT }
        item(view(R.id.rvSize), R.id.tvSizeName, ImageSize.PORTRAIT.sizeName).performClick() // a second tap keeps it
        // The prompt is sent with spaces around it; the request and the history carry it trimmed.
        create("  a red fox ")
        waitUntil { activity.currentFragment is RequestLoadingFragment }
        val args = activity.currentFragment!!.requireArguments()
        // The loading screen gets the request as JSON under KEY_AI_REQUEST. Decoding it with the
        // app's own Json setup gives back the sealed type, here TextToImage.
        val request = myJsonObj.decodeFromString<AiRequest>(args.getString("KEY_AI_REQUEST")!!) as AiRequest.TextToImage
        assertEquals(listOf("a red fox", "Anime", ImageSize.PORTRAIT, 1), listOf(request.prompt, request.aiModel.name, request.imageSize, request.imagesNumber))
        // No reward ad is asked for with this request.
        assertFalse(args.getBoolean("KEY_IS_NEED_TO_SHOW_REWARD"))
        waitUntil { history == listOf("a red fox") }

        // The stand-in server's picture is shown first in the grid, beside three pro-locked copies, and kept in the gallery
        waitForResult()
        val grid = view<RecyclerView>(R.id.layout_img_result_rv)
        assertEquals(4, grid.adapter!!.itemCount)
        val image = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.image_view)
        waitUntil { image.drawable is BitmapDrawable }
        assertEquals(384, (image.drawable as BitmapDrawable).bitmap.width) // portrait_4_3, drawn at half size
        assertEquals(listOf("a red fox"), gallery.map { it.request!!.userPrompt })
        // The gallery entry points to a file that exists on disk, not only to a row.
        assertTrue(File(gallery.single().filePath).exists())
        // Each item's view type is compared with item 0's, giving 0 when equal and 1 otherwise.
        // The expected list says items 1 to 3 use a different type than the first picture.
        assertEquals(listOf(0, 1, 1, 1), (0..3).map { if (grid.adapter!!.getItemViewType(it) == grid.adapter!!.getItemViewType(0)) 0 else 1 })
    }

    @Test
    fun theFreeTrialVideoPlayerIsReleasedWhenTheStylesTabReplacesTheCreator() {
        openMain()
        val main = activity.currentFragment as MainFragment
        // The view model is taken from the creator fragment in flFragment before the tab switch
        // replaces that fragment. released() is read from its dialog player up front, so the flag
        // can still be checked afterwards.
        val released = ViewModelProvider(main.childFragmentManager.findFragmentById(R.id.flFragment)!!)[AiArtCreatorViewModel::class.java]
            .playerStandardDialog.released()
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.ai_style
        waitUntil { released.get() }
    }

    @Test
    fun proModelAndProSizeOpenThePaywall() {
        openMain()
        // Photo needs Pro, so choosing it opens the paywall with previousScreen set to ai_model_
        // plus the model name.
        item(view(R.id.rv_choose_ai_model), R.id.tv_model_name, "Photo").findViewById<View>(R.id.ai_model_card_view).performClick()
        waitUntil { activity.currentFragment is BillingFragment }
        assertEquals("ai_model_Photo", activity.currentFragment!!.requireArguments().getString("previousScreen"))
        activity.onBackPressed()
        waitUntil { activity.currentFragment is MainFragment }

        // Landscape is a Pro size and opens the paywall under pro_image_size.
        item(view(R.id.rvSize), R.id.tvSizeName, ImageSize.LANDSCAPE.sizeName).performClick()
        waitUntil { activity.currentFragment is BillingFragment }
        assertEquals("pro_image_size", activity.currentFragment!!.requireArguments().getString("previousScreen"))
    }

    @Test
    fun tagsShowOnlyWhenRemoteConfigAllowsAndAddToThePrompt() {
        openMain()
        // Tags stay hidden while the flag has its default off value.
        assertEquals(View.GONE, view<View>(R.id.layout_choose_tags).visibility)
        activate("""{"ai_girl_tags_visible": "true"}""")
        try {
            val tabs = view<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
            tabs.selectedItemId = R.id.ai_style
            tabs.selectedItemId = R.id.ai_art // a new creator reads the value
            idle()
            view<EditText>(R.id.prompt_et).setText("a cat")
            // Tapping the anime chip appends it to the typed prompt after a comma.
            val chips = view<com.google.android.material.chip.ChipGroup>(R.id.chip_group_tags)
            (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text == "anime" }.performClick()
            assertEquals("a cat, anime", view<EditText>(R.id.prompt_et).text.toString())
        } finally {
            // Restoring the flag in finally keeps it off for later tests even when an assertion
            // above fails.
            activate("""{"ai_girl_tags_visible": "false"}""")
        }
    }

    @Test
    fun historyListsChoosesAndClearsPrompts() {
        // The history is filled before the main screen opens, so the creator finds it on its first
        // load.
        runBlocking { koin.get<HistoryRepository>().run { addPromptToHistory("a cat"); addPromptToHistory("a dog") } }
        openMain()
        // The history button becomes visible only once prompts exist, so the test waits for that
        // before clicking.
        waitUntil { view<View>(R.id.ivHistory).visibility == View.VISIBLE }
        click(R.id.ivHistory)
        val creator = (activity.currentFragment as MainFragment).childFragmentManager.findFragmentById(R.id.flFragment)!!
        // The sheet is a child of the creator fragment and is found by its tag.
        val sheet = creator.childFragmentManager.findFragmentByTag("HistoryDialogFragment") as HistoryDialogFragment
        val prompts = sheet.requireView().findViewById<RecyclerView>(R.id.rv_prompts)
        waitUntil { prompts.childCount == 2 }
        item(prompts, R.id.item_prompt_text, "a cat").performClick()
        idle()
        assertEquals("a cat", view<EditText>(R.id.prompt_et).text.toString())
        // Choosing a prompt fills the field and dismisses the sheet.
        assertFalse(sheet.isAdded)

        click(R.id.ivHistory)
        // A second open creates a new sheet, so it has to be looked up again.
        val again = creator.childFragmentManager.findFragmentByTag("HistoryDialogFragment") as HistoryDialogFragment
        waitUntil { again.requireView().findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        again.requireView().findViewById<View>(R.id.btn_clear_all).performClick()
        waitUntil { again.requireView().findViewById<View>(R.id.layout_nothing_found).visibility == View.VISIBLE }
        // Clear all empties both the sheet and the stored history.
        assertEquals(emptyList<String>(), history)
    }
}
