/*
 * Tests the styles part of the app: the styles tab's group list, see-all, the style picker with
 * its image options (gallery pick, camera, demo avatars), the selected-image screen and the style
 * result screen. Most tests start on the main screen through startOnMain, which marks policy and
 * start screens as done before the activity starts. They then drive screens by clicks or by navTo
 * with argument bundles. Lists are laid out by hand with item so their holders exist, and images
 * are checked by drawing views into bitmaps or decoding files and MediaStore entries. One fal
 * server and its Remote Config key file are set up before the tests, and the server is stopped
 * after them.
 */
package com.telladex.aigenerator.presentation.screen_main.styles

import ai.fal.server.FalServer
import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caltalia.sdk.Caltalia
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdelin.beforeafterslider.custom_view.BeforeAndAfterView
import com.telladex.aigenerator.AppTest
import com.telladex.aigenerator.R
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_loading.RequestLoadingFragment
import com.telladex.aigenerator.presentation.screen_main.MainFragment
import com.telladex.aigenerator.presentation.screen_main.styles.groups.GroupsFragment
import com.telladex.aigenerator.presentation.screen_main.styles.groups.StyleAdapter
import com.telladex.aigenerator.presentation.screen_main.styles.result.StyleResultFragment
import com.telladex.aigenerator.presentation.screen_main.styles.result.StyleResultViewModel
import com.telladex.aigenerator.presentation.screen_main.styles.see_all.SeeAllGroupFragment
import com.telladex.aigenerator.presentation.screen_main.styles.select_photos.SelectStyleAdapter
import com.telladex.aigenerator.presentation.screen_main.styles.select_photos.SelectStyleGroupFragment
import com.telladex.aigenerator.presentation.screen_main.styles.selected_image.SelectedImageFragment
import com.telladex.aigenerator.presentation.screen_main.styles.selected_image.SelectedImageViewModel
import com.telladex.aigenerator.presentation.screen_subs.BillingFragment
import com.telladex.aigenerator.utils.ext.myJsonObj
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StylesTest : AppTest() {
    companion object {
        /**
         * Kept so stopServer can reach it; being lateinit, it throws in stopServer if startServer
         * never assigned it.
         */
        private lateinit var server: FalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = FalServer.start()
            System.setProperty("falai.baseUrl", server.baseUrl)
            // A temporary file holding the API key, handed to Remote Config through FILE_PROPERTY.
            val config = File.createTempFile("remote-config", ".json").apply { writeText("""{"fal_ai_api_key": "Key test"}""") }
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.absolutePath)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    // Past the onboarding: splash, then the main screen (closing the paywall the splash may show)
    private fun startOnMain(): MainActivity {
        // Written before startActivity so the splash already finds onboarding passed.
        SharedPrefsHelper(app).apply { setPolicyAccepted(); setStartScreensPassed() }
        val activity = startActivity()
        waitUntil { activity.currentFragment is MainFragment || activity.currentFragment is BillingFragment }
        if (activity.currentFragment is BillingFragment) activity.onBackPressed()
        waitUntil { activity.currentFragment is MainFragment }
        return activity
    }

    private fun openStylesTab(): Pair<MainActivity, RecyclerView> {
        val activity = startOnMain()
        val main = activity.currentFragment as MainFragment
        // Selecting the ai_style item shows a GroupsFragment as a child of MainFragment; single()
        // requires exactly one.
        main.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.ai_style
        idle()
        val groups = main.childFragmentManager.fragments.filterIsInstance<GroupsFragment>().single()
        return activity to groups.requireView().findViewById(R.id.rvGroups)
    }

    private fun MainActivity.view(id: Int): View = currentFragment!!.requireView().findViewById(id)

    private fun RecyclerView.item(position: Int): View {
        // An exact 1080x4000 layout makes the list create holders for every position a test reads.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads one text view at every adapter position, laying the list out again for each one.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { item(it).findViewById<TextView>(id).text.toString() }

    private fun MainActivity.openStylePicker(styleId: Int, group: String) {
        // Opens the picker directly from a style id and group name, skipping the styles tab.
        navTo(R.id.SelectStyleGroupFragment, SelectStyleGroupFragment.getBundleForFragment(styleId, group), allowedInBg = true)
        waitUntil { currentFragment is SelectStyleGroupFragment }
    }

    private fun MainActivity.create() {
        waitUntil { currentFragment is SelectedImageFragment }
        view(R.id.btn_create).performClick()
        idle()
    }

    // A holder bound to one position, recycled and bound to another, as when a list scrolls
    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.reuse(from: Int, to: Int): View =
        createViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.Theme_AppTheme)), 0).also { bindViewHolder(it, from); onViewRecycled(it); bindViewHolder(it, to) }.itemView

    private fun View.pixel(x: Int, y: Int): Int {
        // Lays the view out at 100x100 and draws it into a bitmap to read a single pixel.
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 100, 100)
        return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(x, y)
    }

    /**
     * Writes a 40x40 single-color JPEG into the app's external Pictures directory and returns that
     * file.
     */
    private fun pictureFile(name: String) = File(app.getExternalFilesDir("Pictures"), name).apply {
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun theStylesTabListsTheGroupsAndSeeAllAGroupsStyles() {
        val (activity, rvGroups) = openStylesTab()
        // Three groups appear in this order, and the second group's see-all counts its 2 styles.
        assertEquals(listOf("Anime", "Cartoon", "Art"), rvGroups.texts(R.id.tvGroupName))
        assertEquals("See all (2)", rvGroups.item(1).findViewById<TextView>(R.id.tvSeeAll).text.toString())

        rvGroups.item(1).findViewById<View>(R.id.tvSeeAll).performClick()
        waitUntil { activity.currentFragment is SeeAllGroupFragment }
        assertEquals("Cartoon", (activity.view(R.id.title_toolbar) as TextView).text.toString())
        assertEquals(listOf("3D cartoon", "Clay"), (activity.view(R.id.rv_images_see_all) as RecyclerView).texts(R.id.title_image))
    }

    @Test
    fun theSlidersOfAScreenStopWhenItIsLeftForTheNext() {
        // the before/after sliders of the styles tab, of "see all" and of the style picker
        val (activity, rvGroups) = openStylesTab()
        // Collects one slider from each screen passed on the way: a styles-tab row, see-all, and a
        // picker page.
        val sliders = mutableListOf<BeforeAndAfterView>(rvGroups.item(0).findViewById<RecyclerView>(R.id.rvStyles).item(0).findViewById(R.id.ivStyleLogoEffect))
        rvGroups.item(0).findViewById<View>(R.id.tvSeeAll).performClick()
        waitUntil { activity.currentFragment is SeeAllGroupFragment }
        val seeAll = activity.view(R.id.rv_images_see_all) as RecyclerView
        sliders += seeAll.item(0).findViewById<BeforeAndAfterView>(R.id.ivStyleLogo)
        seeAll.item(0).performClick()
        waitUntil { activity.currentFragment is SelectStyleGroupFragment }
        // The picker's pager keeps its pages in a RecyclerView that is its first child.
        val pages = (activity.view(R.id.vp_image_select_style) as ViewGroup).getChildAt(0) as RecyclerView
        sliders += pages.item(0).findViewById<BeforeAndAfterView>(R.id.ivStyleLogo)
        (activity.view(R.id.rvImageOption) as RecyclerView).item(1).performClick()
        waitUntil { activity.currentFragment is SelectedImageFragment }

        // Progress is read after one second of idle time and again after another. Equal lists mean
        // no collected slider is still moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val progress = sliders.map { it.progress }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(progress, sliders.map { it.progress })
    }

    @Test
    fun aStyleCellReusedForAnotherStyleShowsItsPictures() {
        val blue = pictureFile("blue.jpg")
        // Four styles: only index 3 uses the file from pictureFile, and the rest use an asset
        // image.
        val styles = List(4) {
            val image = if (it == 3) Uri.fromFile(blue).toString() else "file:///android_asset/styles/all/after.png"
            AiStyle(it, "Style $it", "portrait", image, image, false, "Anime")
        }
        // One progress LiveData starting at 50, shared by both adapters.
        val progress = MutableLiveData(50)
        // a cell of the first group's row (pictures with the slider at positions 0 and 3) and a page of the style picker
        val sliders = listOf<View>(
            StyleAdapter(progress, 0).apply { setItems(styles, false) }.reuse(0, 3).findViewById(R.id.ivStyleLogoEffect),
            SelectStyleAdapter(progress).apply { setItems(styles, false) }.reuse(0, 3).findViewById(R.id.ivStyleLogo)
        )
        // The center pixel of the decoded JPEG is the color both reused cells must end up drawing.
        val expected = BitmapFactory.decodeFile(blue.path).getPixel(20, 20)
        // Each cell is polled until its pixel at (90, 50) matches, with 5_000 passed as the
        // waitUntil limit.
        sliders.forEach { slider -> waitUntil(5_000) { slider.pixel(90, 50) == expected } }
    }

    @Test
    fun aStyleOnADemoAvatarIsGeneratedAndAnotherStyleReturnsToThePicker() {
        val (activity, rvGroups) = openStylesTab()
        // The first style of the first group opens the picker, titled with the group name.
        rvGroups.item(0).findViewById<RecyclerView>(R.id.rvStyles).item(0).performClick()
        waitUntil { activity.currentFragment is SelectStyleGroupFragment }
        assertEquals("Anime", (activity.view(R.id.title_toolbar) as TextView).text.toString())
        (activity.view(R.id.rvImageOption) as RecyclerView).item(1).performClick()
        activity.create()
        // Generation goes through the fal server, so this wait gets a 60_000 limit.
        waitUntil(60_000) { activity.currentFragment is StyleResultFragment }

        // the fal.ai stand-in's answer, saved into the gallery with its request
        val result = activity.currentFragment as StyleResultFragment
        val saved = runBlocking { getKoin().get<GalleryRepository>().getAll() }.single()
        // The result screen shows the single gallery entry, saved as an ImageToImage request with
        // the Anime style.
        assertEquals(result.args.pathGeneratedImage, saved.filePath)
        assertEquals("Anime", (saved.request as AiRequest.ImageToImage).style.name)
        val avatar = BitmapFactory.decodeStream(app.assets.open("img_standard_avatar_2.webp"))
        val generated = BitmapFactory.decodeFile(saved.filePath)
        // The center pixels of the avatar asset and the generated file differ, so the saved file
        // is not the input image.
        assertNotEquals(avatar.getPixel(avatar.width / 2, avatar.height / 2), generated.getPixel(generated.width / 2, generated.height / 2))

        // another style: the picker of that style, above the main screen
        (activity.view(R.id.rvStyles) as RecyclerView).item(1).performClick()
        waitUntil { activity.currentFragment is SelectStyleGroupFragment }
        assertEquals("Manga", (activity.view(R.id.title_toolbar) as TextView).text.toString())
        activity.onBackPressed()
        waitUntil { activity.currentFragment is MainFragment }
    }

    @Test
    fun theResultIsSharedSavedLeftForTheMainScreenAndRepeated() {
        val activity = startOnMain()
        val image = runBlocking { getKoin().get<FileUtilsRepository>().saveToCache(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) }
        // The same bundle opens the result twice: before and after going back to the main screen.
        val openResult = {
            activity.navTo(R.id.styleResultFragment, StyleResultFragment.getBundleForFragment(1, "Cartoon", image.path, image.path), allowedInBg = true)
            waitUntil { activity.currentFragment is StyleResultFragment }
        }
        openResult()
        activity.view(R.id.btnShare).performClick()
        // The share intent is read from the application's started activities. Its stream must be
        // the provider URI of the cached image.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(FileProvider.getUriForFile(app, "com.telladex.aigenerator.provider", image), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        // saved into the system's pictures (MediaStore)
        activity.view(R.id.btn_download).performClick()
        waitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals(app.getString(R.string.image_successfully_saved), ShadowToast.getTextOfLatestToast())
        // The last MediaStore row is taken as the saved copy, and decoding it gives back the
        // 40-pixel width.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!.use {
            assertTrue(it.moveToLast())
            val saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
            assertEquals(40, BitmapFactory.decodeStream(app.contentResolver.openInputStream(saved)).width)
        }

        activity.onBackPressed()
        waitUntil { activity.currentFragment is MainFragment }

        openResult()
        // Repeat opens RequestLoadingFragment with the request as JSON in KEY_AI_REQUEST, keeping
        // the same file path and the 3D cartoon style.
        activity.view(R.id.ivRepeat).performClick()
        waitUntil { activity.currentFragment is RequestLoadingFragment }
        val request = myJsonObj.decodeFromString<AiRequest>(activity.currentFragment!!.requireArguments().getString("KEY_AI_REQUEST")!!)
        assertEquals(image.path, (request as AiRequest.ImageToImage).filePath)
        assertEquals("3D cartoon", request.style.name)
    }

    @Test
    fun theVideoPlayersOfTheFreeTrialDialogAreReleasedWithTheirScreens() {
        val activity = startOnMain()
        activity.openStylePicker(1, "Anime")
        (activity.view(R.id.rvImageOption) as RecyclerView).item(1).performClick()
        waitUntil { activity.currentFragment is SelectedImageFragment }
        // Back from the selected-image screen must release the player of its free-trial dialog,
        // which the wait below checks.
        val selectedImagePlayer = ViewModelProvider(activity.currentFragment!!)[SelectedImageViewModel::class.java].playerStandardDialog.released()
        activity.onBackPressed()
        waitUntil { selectedImagePlayer.get() }

        // the result screen closes when another style is picked
        val image = runBlocking { getKoin().get<FileUtilsRepository>().saveToCache(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) }
        activity.navTo(R.id.styleResultFragment, StyleResultFragment.getBundleForFragment(1, "Cartoon", image.path, image.path), allowedInBg = true)
        waitUntil { activity.currentFragment is StyleResultFragment }
        val resultPlayer = ViewModelProvider(activity.currentFragment!!)[StyleResultViewModel::class.java].playerStandardDialog.released()
        (activity.view(R.id.rvStyles) as RecyclerView).item(1).performClick()
        waitUntil { resultPlayer.get() }
    }

    @Test
    fun aProStyleWithoutSubscriptionOpensThePaywallExceptOnDemoAvatars() {
        val activity = startOnMain()
        // Without a subscription, create with style 2 on a picked photo opens the paywall with
        // previousScreen pro_style.
        activity.openStylePicker(2, "Anime")
        // a photo picked in the gallery app
        (activity.view(R.id.rvImageOption) as RecyclerView).item(0).performClick()
        // Option 0 starts ACTION_GET_CONTENT, and the test answers it with a provider URI of a
        // written picture.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = FileProvider.getUriForFile(app, "com.telladex.aigenerator.provider", pictureFile("picked.jpg"))
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(photo))
        activity.create()
        waitUntil { activity.currentFragment is BillingFragment }
        assertEquals("pro_style", activity.currentFragment!!.requireArguments().getString("previousScreen"))

        activity.onBackPressed()
        waitUntil { activity.currentFragment is SelectedImageFragment }
        // With the subscription set, the same create goes on to generation.
        Caltalia.setActiveSubscriptionForTest(true)
        activity.create()
        waitUntil { activity.currentFragment is RequestLoadingFragment }
    }

    @Test
    fun aProStyleOnADemoAvatarAndACameraPhotoGoToTheGeneration() {
        val activity = startOnMain()
        activity.openStylePicker(2, "Anime")
        (activity.view(R.id.rvImageOption) as RecyclerView).item(3).performClick()
        activity.create()
        waitUntil { activity.currentFragment is RequestLoadingFragment }

        activity.openStylePicker(1, "Art")
        // Granted before option 2 is clicked, so the camera capture can start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        (activity.view(R.id.rvImageOption) as RecyclerView).item(2).performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // the camera app writes the photo into the file shared through the FileProvider
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Plays the camera app: writes the JPEG bytes through the EXTRA_OUTPUT URI, then returns
        // RESULT_OK with no data.
        app.contentResolver.openOutputStream(output)!!.use { it.write(pictureFile("camera.jpg").readBytes()) }
        shadowOf(activity).receiveResult(capture.intent, android.app.Activity.RESULT_OK, null)
        waitUntil { activity.currentFragment is SelectedImageFragment }
        val path = activity.currentFragment!!.requireArguments().getString("image_path")!!
        // image_path is a URI string, and the file it names must be non-empty, so the photo was
        // written where the app reads it.
        assertTrue(File(Uri.parse(path).path!!).length() > 0)
    }
}
