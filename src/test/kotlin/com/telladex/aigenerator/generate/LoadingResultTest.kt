/*
 * Drives generation end to end through MainScreenTest's helpers. A prompt typed on the main screen
 * leads to RequestLoadingFragment. From there the flow either shows an error dialog that goes back
 * to MainFragment, or opens RequestDoneFragment with images that also land in the gallery
 * repository. Each test checks what is visible (dialog text, current fragment, started intents,
 * toasts) together with stored state read through the gallery and prefs getters. The class setup
 * in MainScreenTest must have started the fal server and written the config file before any
 * activity starts.
 */
package com.telladex.aigenerator.generate

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.caltalia.sdk.Caltalia
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiModel
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.AiResult
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.entities.ScreenPage
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.presentation.screen_gallery.full_size.ImageFullSizeFragment
import com.telladex.aigenerator.presentation.screen_loading.RequestLoadingFragment
import com.telladex.aigenerator.presentation.screen_main.MainFragment
import com.telladex.aigenerator.presentation.screen_subs.BillingFragment
import com.telladex.aigenerator.utils.custom_views.ImageSize
import com.telladex.aigenerator.utils.ext.myJsonObj
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

// The loading screen (fal.ai through DoRequestUseCase, errors, the rewarded ad) and the result screen's actions
class LoadingResultTest : MainScreenTest() {

    @Test
    fun failedGenerationShowsTheErrorAndGoesBackToTheCreator() {
        openMain()
        // Activates a fal_ai_api_key other than the one written in startServer, so requests from
        // this test go out with a different key. The loading screen is then expected to end in the
        // error dialog.
        activate("""{"fal_ai_api_key": ""}""")
        create("a red fox")
        // Both conditions are awaited together, so the dialog checked is the one shown on the
        // loading screen and not one left over from an earlier screen.
        waitUntil { activity.currentFragment is RequestLoadingFragment && dialogShown }
        // The message joins two strings with a newline: the retry text first, then the
        // free-generation text.
        assertEquals(
            activity.getString(R.string.please_try_again) + "\n" + activity.getString(R.string.you_will_get_1_free_generate),
            dialog.findViewById<android.widget.TextView>(R.id.dialog_description).text.toString()
        )
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        waitUntil { activity.currentFragment is MainFragment }
        // The gallery is empty and the generation counter is still 0, so the failed attempt is not
        // counted against the free generations.
        assertEquals(emptyList<Any>(), gallery)
        assertEquals(0, prefs.getNumberOfGenerations())
        // Without this, later tests in the same JVM would keep the overridden key, because
        // activate only switches the property back and does not reactivate the values.
        activate(config.readText()) // Remote Config outlives the test's App
    }

    @Test
    fun resultIsSharedSavedReportedAndLeft() {
        openMain()
        create("a blue bird")
        // The returned RequestDoneFragment is kept so that going back from the viewer can later be
        // checked against this very instance.
        val result = waitForResult()
        // The gallery ends up with exactly one entry even though the result keeps 3 images, as
        // checked after the report. single() below throws if there is more than one.
        waitUntil { gallery.size == 1 }
        val path = gallery.single().filePath

        click(R.id.btn_result_share)
        // Share starts a chooser wrapping an ACTION_SEND intent. Its stream is a content URI from
        // the app's provider, made from the gallery file's name under the pictures path.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://com.telladex.aigenerator.provider/pictures/" + File(path).name, uri.toString())

        // Save, from the full-size view of the result: a JPEG in the shared Pictures folder (through MediaStore)
        view<RecyclerView>(R.id.layout_img_result_rv).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image_view).performClick()
        // The image of the first result cell opens the full-size viewer, where the download button
        // lives.
        waitUntil { activity.currentFragment is ImageFullSizeFragment }
        click(R.id.btn_download)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast())
        // Reads the DATA column of every MediaStore image row as a file. single() requires the
        // download to have added exactly one row.
        val saved = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { rows -> List(rows.count) { rows.moveToPosition(it); File(rows.getString(0)) } }.single()
        assertEquals(Environment.DIRECTORY_PICTURES, saved.parentFile!!.name)
        // Decoding the saved file gives a width of 512 pixels.
        assertEquals(512, BitmapFactory.decodeFile(saved.path).width)
        activity.onBackPressed()
        // Checks identity with ===, so back from the viewer must return to the same
        // RequestDoneFragment, not a new one.
        waitUntil { activity.currentFragment === result }

        // Report hides the image: it leaves the result and the gallery
        view<RecyclerView>(R.id.layout_img_result_rv).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_report).performClick()
        // Confirming hides the image. It leaves the gallery repository, while result.images still
        // holds 3 entries.
        dialog.findViewById<View>(R.id.btn_yes_hide_message).performClick()
        waitUntil { gallery.isEmpty() }
        assertEquals(3, result.images.size)

        activity.onBackPressed() // through the interstitial to the main screen
        waitUntil { activity.currentFragment is MainFragment }
    }

    @Test
    fun usedUpFreeGenerationsOfferThePaywallOrARewardedAd() {
        // Done before openMain, so the very first create already finds no free generation left.
        repeat(2) { prefs.increaseNumberOfGenerations() } // the two free generations are used
        openMain()
        create("a green frog")
        // With none left, create does not navigate. It shows a dialog that offers both subscribing
        // and a visible watch-ad button.
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.btn_watch_ad).visibility == View.VISIBLE)
        dialog.findViewById<View>(R.id.btn_subscribe).performClick()
        waitUntil { activity.currentFragment is BillingFragment }
        // The paywall receives where it was opened from in its previousScreen argument.
        assertEquals("free_trial_dialog", activity.currentFragment!!.requireArguments().getString("previousScreen"))
        activity.onBackPressed()
        waitUntil { activity.currentFragment is MainFragment }

        // No rewarded ad to be had: back to the creator with the error, nothing generated
        CAS.noFill += AdType.Rewarded
        click(R.id.btn_create)
        dialog.findViewById<View>(R.id.btn_watch_ad).performClick()
        // Waits until the latest dialog has a dialog_description view, that is, until the error
        // dialog has replaced the offer dialog.
        waitUntil { activity.currentFragment is RequestLoadingFragment && dialog.findViewById<View>(R.id.dialog_description) != null }
        assertEquals("Failed showing ad: No Fill", dialog.findViewById<android.widget.TextView>(R.id.dialog_description).text.toString())
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        waitUntil { activity.currentFragment is MainFragment }
        assertEquals(emptyList<Any>(), gallery)

        // The ad is watched to its reward: the picture is generated
        CAS.noFill.clear()
        click(R.id.btn_create)
        dialog.findViewById<View>(R.id.btn_watch_ad).performClick()
        waitUntil { activity.currentFragment is RequestLoadingFragment }
        // The reward path reaches the loading screen as the boolean argument
        // KEY_IS_NEED_TO_SHOW_REWARD.
        assertTrue(activity.currentFragment!!.requireArguments().getBoolean("KEY_IS_NEED_TO_SHOW_REWARD"))
        waitForResult()
        assertEquals(listOf("a green frog"), gallery.map { it.request!!.userPrompt })
        // The counter goes from 2 to 3. The rewarded generation counts like any other, while the
        // failed ad attempt added nothing.
        assertEquals(3, prefs.getNumberOfGenerations())
    }

    @Test
    fun aSubscriberGetsFourImagesWithoutThePriorityOffer() {
        // Set before openMain, so the first screens already see an active subscription.
        Caltalia.setActiveSubscriptionForTest(true)
        openMain()
        create("a white cat")
        waitUntil { activity.currentFragment is RequestLoadingFragment }
        // The priority offer layout is not shown to a subscriber while the request loads.
        assertFalse(view<View>(R.id.layout_priority).isShown)
        val result = waitForResult()
        // Four images reach the gallery, each with imagesNumber 4 in its request, and none of the
        // result's images is a pro-locked placeholder.
        waitUntil { gallery.size == 4 }
        assertEquals(listOf(false), result.images.map { it.isProPlaceholder }.distinct()) // no pro-locked copies
        assertEquals(listOf(4), gallery.map { (it.request as AiRequest.TextToImage).imagesNumber }.distinct())
    }

    @Test
    fun resultWithAnNsfwImageRatesAndOpensTheRightImages() {
        // No generation happens here. The activity starts, and navTo jumps straight to the result
        // screen with a hand-built AiResult.
        activity = startActivity()
        val model = AiModel("Model", "", "", "", priority = 1, isActive = true, requiresPro = false)
        val request = AiRequest.TextToImage(model, "a red fox", 3, ImageSize.SQUARE, ScreenPage.AI_ART)
        // Three 16x16 bitmaps are saved to cache, and only the first is flagged NSFW.
        val images = listOf(true, false, false).map { nsfw ->
            val file = runBlocking { koin.get<FileUtilsRepository>().saveToCache(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)) }
            ImageData(file.absolutePath, request, isNsfw = nsfw)
        }
        // The result screen takes its AiResult as JSON under KEY_AI_RESULT, encoded with the app's
        // myJsonObj.
        val result = myJsonObj.encodeToString<AiResult.Success>(AiResult.Success("a red fox", "Model", images))
        activity.navTo(R.id.RequestDoneFragment, bundleOf("KEY_AI_RESULT" to result), allowedInBg = true)
        waitForResult()
        val grid = view<RecyclerView>(R.id.layout_img_result_rv)
        // Waits until position 2 has a holder, so the cells at positions 1 and 2 both exist.
        waitUntil { grid.findViewHolderForAdapterPosition(2) != null }

        // A cell that showed a rated image shows the rating buttons again for an unrated one
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_like).performClick()
        val adapter = grid.adapter!!
        // A fresh holder bound to position 1 and then to 2 mimics recycling. The like button must
        // be hidden for the rated image and visible again for the unrated one, so binding has to
        // reset it each time.
        val cell = adapter.createViewHolder(grid, adapter.getItemViewType(1))
        adapter.bindViewHolder(cell, 1)
        assertEquals(View.INVISIBLE, cell.itemView.findViewById<View>(R.id.btn_like).visibility)
        adapter.bindViewHolder(cell, 2)
        assertEquals(View.VISIBLE, cell.itemView.findViewById<View>(R.id.btn_like).visibility)

        // The viewer gets the images that can be shown, and opens at the tapped one
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image_view).performClick()
        waitUntil { activity.currentFragment is ImageFullSizeFragment }
        // Reads 1/2: the NSFW image at position 0 is left out of the viewer, so the tapped
        // position 1 becomes the first of two.
        assertEquals("1/2", view<TextView>(R.id.current_pos).text.toString())
    }
}
