/*
 * Checks the app's persistence and configuration through the repositories Koin provides. This
 * covers prompt history and the gallery kept in Room, a version 8 database file opened by the
 * current code, and values read from raw files and Remote Config. The class setup writes a Remote
 * Config file and points the FILE_PROPERTY system property at it before any test runs. The config
 * values activated in the tests therefore come from that file.
 */
package com.telladex.aigenerator.data

import android.database.sqlite.SQLiteDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telladex.aigenerator.App
import com.telladex.aigenerator.AppTest
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.entities.ScreenPage
import com.telladex.aigenerator.domain.entities.sortByPriorityAndPro
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.repositories.HistoryRepository
import com.telladex.aigenerator.utils.custom_views.ImageSize
import com.telladex.aigenerator.utils.firebase.FireConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File

// Room, the repositories over it (through the app's Koin module) and the config data: raw files and Remote Config
class DataTest : AppTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun remoteConfig() {
            // Only pushes_per_day is set; every other key keeps its default, as the config test
            // checks.
            val file = File("target/data-remote-config.json").apply { writeText("""{"pushes_per_day": 5}""") }
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.absolutePath)
        }
    }

    private val koin get() = GlobalContext.get()

    @Test
    fun roomKeepsHistoryAndGallery() = runBlocking {
        val history = koin.get<HistoryRepository>()
        // The blank prompt is dropped and the repeated one is listed only once.
        listOf("a cat", " ", "a dog", "a cat").forEach { history.addPromptToHistory(it) }
        assertEquals(listOf("a cat", "a dog"), history.getPromptsHistory().prompts)
        // The flow may reach the new value later than the direct read above, so the test waits for
        // it.
        waitUntil { history.promptsHistoryFlow.value.prompts == listOf("a cat", "a dog") }
        history.clearPromptsHistory()
        assertEquals(emptyList<String>(), history.getPromptsHistory().prompts)

        val gallery = koin.get<GalleryRepository>()
        val request = AiRequest.TextToImage(FireConfig.Values.aiGirlModelsFalAi()[1], "a cat", 4, ImageSize.PORTRAIT, ScreenPage.AI_ART)
        val images = listOf(ImageData("/p/1.jpg", request), ImageData("/p/2.jpg", null), ImageData("/p/3.jpg", request))
        images.forEach { gallery.save(it) }
        // getAll returns the newest saved image first, hence the reversed list; an image with a
        // null request is stored too.
        assertEquals(images.reversed(), gallery.getAll())
        // Deleting one item and deleting a list both work, leaving only the third image.
        gallery.delete(images[1])
        gallery.delete(listOf(images[0]))
        assertEquals(listOf(images[2]), gallery.getAll())
    }

    @Test
    fun version8DatabaseMigratesTo10() = runBlocking {
        // Writes a bare version 8 file at the path Room uses before any repository is fetched, so
        // opening it through the gallery repository has to migrate it.
        val path = App.instance.getDatabasePath("room_db")
        path.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            db.execSQL("CREATE TABLE ImageDataEntity(filePath TEXT PRIMARY KEY NOT NULL)")
            db.execSQL("CREATE TABLE HistoryPromptEntity(prompt TEXT PRIMARY KEY NOT NULL)")
            db.execSQL("INSERT INTO ImageDataEntity VALUES('/old/1.jpg')")
            db.execSQL("INSERT INTO HistoryPromptEntity VALUES('an old prompt')")
            db.version = 8
        }
        val gallery = koin.get<GalleryRepository>()
        // The old row survives with a null request, and the old prompt is still in the history.
        assertEquals(listOf(ImageData("/old/1.jpg", null)), gallery.getAll())
        assertEquals(listOf("an old prompt"), koin.get<HistoryRepository>().getPromptsHistory().prompts)
        // A new image with a full request can be saved beside the migrated row, and getAll lists
        // it first.
        val style = koin.get<AiStylesRepository>().getStylesById(1, "Anime")!!
        gallery.save(ImageData("/new.jpg", AiRequest.ImageToImage("file:///x.jpg", style, ScreenPage.AI_STYLE)))
        assertEquals(listOf("/new.jpg", "/old/1.jpg"), gallery.getAll().map { it.filePath })
    }

    @Test
    fun configDataGivesModelsStylesAndTags() {
        val models = FireConfig.Values.aiGirlModelsFalAi()
        // Photo and Fantasy are the models that need Pro.
        assertEquals(listOf("Universal" to false, "Anime" to false, "Photo" to true, "Fantasy" to true), models.map { it.name to it.requiresPro })
        // Models without Pro come first, then by priority
        assertEquals(listOf("Anime", "Universal", "Fantasy", "Photo"), models.map { it.copy(priority = -it.priority) }.sortByPriorityAndPro().map { it.name })
        val tags = FireConfig.Values.tagsAiGirl()
        assertEquals(listOf("Style", "Light", "Mood"), tags.map { it.groupTitle })
        assertEquals(listOf("anime", "realistic", "oil painting", "watercolour", "3d render"), tags[0].tagsList)
        assertEquals(5, FireConfig.Values.pushesPerDay()) // activated from the file over the default 2
        assertEquals(3, FireConfig.Values.showRateAfterGenerates()) // the default

        val styles = koin.get<AiStylesRepository>()
        // Styles are looked up by id within a named group, and an id the group lacks gives null.
        assertEquals(listOf("Anime", "Cartoon", "Art"), styles.getGroupsOfStyles().map { it.groupName })
        assertEquals(listOf("3D cartoon", "Clay"), styles.getStylesByNameOfGroup("Cartoon").map { it.name })
        val clay = styles.getStylesById(2, "Cartoon")!!
        assertEquals(listOf("Clay", "Cartoon", "true"), listOf(clay.name, clay.groupName, clay.pro.toString()))
        assertNull(styles.getStylesById(3, "Cartoon"))
    }
}
