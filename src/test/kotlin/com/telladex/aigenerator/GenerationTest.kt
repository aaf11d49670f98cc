/*
 * End-to-end tests of image generation that take DoRequestUseCase from the app's Koin graph and
 * run it against a local FalServer. Class setup starts the server once, points the client at it
 * through the falai.baseUrl property and gives Remote Config a file holding the API key. generate
 * runs the use case on the IO dispatcher and polls the main looper until it completes, and gallery
 * reads the stored rows afresh. withServerStopped frees the server's port so a test can put a
 * silent socket or its own HTTP server there, and activate loads a different Remote Config file.
 */
package com.telladex.aigenerator

import ai.fal.server.FalServer
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.obdelin.falai.FalAiGeneratorManager
import com.obdelin.falai.GenerationAiArtResult
import com.obdelin.falai.ImageItemAiArt
import com.obdelin.falai.dto.TextToImgRequestBody
import com.sun.net.httpserver.HttpServer
import com.telladex.aigenerator.domain.entities.AiLoadingMessage
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.AiResult
import com.telladex.aigenerator.domain.entities.ScreenPage
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.use_cases.DoRequestUseCase
import com.telladex.aigenerator.utils.custom_views.ImageSize
import com.telladex.aigenerator.utils.ext.getScaledBitmap
import com.telladex.aigenerator.utils.firebase.FireConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

// Generation through fal.ai: DoRequestUseCase from the app's Koin module against the in-process stand-in server
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenerationTest : AppTest() {
    companion object {
        private lateinit var server: FalServer
        private val config = File("target/generation-remote-config.json")

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the class; withServerStopped restarts it on the same port, so the
            // baseUrl set here stays valid.
            server = FalServer.start()
            System.setProperty("falai.baseUrl", server.baseUrl)
            // Remote Config reads this file through FILE_PROPERTY; the key value written here is
            // the one the log test searches for.
            config.writeText("""{"fal_ai_api_key": "Key test"}""")
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.absolutePath)
        }
    }

    private val koin get() = GlobalContext.get()
    /**
     * A getter, so each read runs getAll again and shows rows saved since the last read.
     */
    private val gallery get() = runBlocking { koin.get<GalleryRepository>().getAll() }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun generate(request: AiRequest): AiResult {
        val result = CoroutineScope(Dispatchers.IO).async {
            // continueRequest answers false, so whenever the repository asks whether to keep
            // waiting, the request ends.
            koin.get<DoRequestUseCase>().execute(request, MutableStateFlow(AiLoadingMessage.Loading)) { false }
        }
        // Polling idles the main looper, so main-thread work posted by the app runs while the IO
        // coroutine progresses.
        waitUntil { result.isCompleted }
        return result.getCompleted()
    }

    // decodeFile would need java.io opened to Robolectric
    private fun decode(path: String) = File(path).inputStream().use(BitmapFactory::decodeStream)

    /**
     * First model of the configured list, square size, on the art page.
     */
    private fun art(prompt: String, images: Int) =
        AiRequest.TextToImage(FireConfig.Values.aiGirlModelsFalAi()[0], prompt, images, ImageSize.SQUARE, ScreenPage.AI_ART)

    @Test
    fun textToImageSavesImagesAndGalleryRows() {
        val one = generate(art("a red fox", 1)) as AiResult.Success
        val four = generate(art("a red fox", 4)) as AiResult.Success
        assertEquals(listOf(1, 4), listOf(one.images.size, four.images.size))
        (one.images + four.images).forEach { assertEquals(512, decode(it.filePath).width) } // square_hd / 2
        // Gallery order is the reverse of creation: the last image of the four-image batch first,
        // the single image last.
        assertEquals((one.images + four.images).reversed(), gallery)
        // An NSFW picture is marked for the result screen and kept out of the gallery
        val nsfw = generate(art("an erotic portrait", 1)) as AiResult.Success
        assertTrue(nsfw.images.single().isNsfw && File(nsfw.images.single().filePath).exists())
        // Still 5 rows: the NSFW image was written to the cache but no gallery row was added.
        assertEquals(5, gallery.size)
    }

    @Test
    fun imageToImageStylesTheDemoAvatar() {
        val style = koin.get<AiStylesRepository>().getStylesById(1, "Anime")!!
        // An asset URI is accepted as filePath, so the demo avatar goes through the same scaling
        // and base64 upload.
        val result = generate(AiRequest.ImageToImage("file:///android_asset/img_standard_avatar_1.webp", style, ScreenPage.AI_STYLE))
        val image = (result as AiResult.Success).images.single()
        val avatar = App.instance.assets.open("img_standard_avatar_1.webp").use(BitmapFactory::decodeStream)
        val styled = decode(image.filePath)
        // Equal sizes mean the avatar already fits within 1024 on each side and was uploaded
        // unscaled.
        assertEquals(listOf(avatar.width, avatar.height), listOf(styled.width, styled.height))
        assertEquals(listOf(image), gallery)
    }

    @Test
    fun aLargePhotoIsUploadedScaledDownInItsProportions() {
        val style = koin.get<AiStylesRepository>().getStylesById(1, "Anime")!!
        // A 1600 by 1200 photo scales by 1024/1600 = 0.64 to 1024 by 768, keeping its 4:3 shape.
        val photo = runBlocking { koin.get<FileUtilsRepository>().saveToCache(Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)) }
        val image = (generate(AiRequest.ImageToImage(photo.absolutePath, style, ScreenPage.AI_STYLE)) as AiResult.Success).images.single()
        // The stand-in styles the photo at the size it was uploaded: at most 1024 x 1024
        assertEquals(listOf(1024, 768), decode(image.filePath).let { listOf(it.width, it.height) })
        // 1500 by 1000 scales by 1024/1500 to 1024 by 682 (682.67 cut down), and the portrait case
        // mirrors it.
        val scaled = listOf(1500 to 1000, 1000 to 1500).map { (w, h) ->
            getScaledBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), 1024, 1024).let { it.width to it.height }
        }
        assertEquals(listOf(1024 to 682, 682 to 1024), scaled)
    }

    @Test
    fun decliningToWaitLongerEndsTheRequestAtOnce() {
        val style = koin.get<AiStylesRepository>().getStylesById(1, "Anime")!!
        // Binding the freed loopback port lets the client connect and then hang waiting for a
        // response.
        withServerStopped { port ->
            ServerSocket(port, 50, InetAddress.getLoopbackAddress()).use { // takes the requests and never answers
                // After the 15 s limit the user declines to wait: the error comes then, not at the 120 s read timeout
                assertEquals("Finish waiting time", (generate(art("a cat", 1)) as AiResult.Error).message)
                val styleRequest = AiRequest.ImageToImage("file:///android_asset/img_standard_avatar_1.webp", style, ScreenPage.AI_STYLE)
                // The image-to-image path ends the same way, with the same message.
                assertEquals("Finish waiting time", (generate(styleRequest) as AiResult.Error).message)
            }
        }
    }

    @Test
    fun failuresEndInTheAppsError() {
        // Blank key file: active for one request only, and the class file is restored in finally
        // so later tests keep the working key.
        val blank = File("target/generation-blank-key.json").apply { writeText("""{"fal_ai_api_key": ""}""") }
        activate(blank)
        try {
            assertEquals("Empty api key", (generate(art("a cat", 1)) as AiResult.Error).message)
        } finally {
            activate(config)
        }
        withServerStopped {
            // With nothing listening on the port, the request cannot reach the server and ends
            // with this message.
            assertEquals("Failed to get task result", (generate(art("a cat", 1)) as AiResult.Error).message)
        }
        // Neither failure added a gallery row.
        assertEquals(emptyList<Any>(), gallery)
    }

    @Test
    fun theApiKeyAndTheBodiesStayOutOfTheLog() {
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // OkHttp's logger; the handler collects every message logged during one generation.
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(handler)
        try {
            generate(art("a red fox", 1))
        } finally {
            Logger.getLogger("okhttp3.OkHttpClient").removeHandler(handler)
        }
        // Requiring some output keeps the check meaningful, and no message may contain the key or
        // the prompt.
        assertTrue(logged.isNotEmpty() && logged.none { "Key test" in it || "a red fox" in it })
    }

    @Test
    fun imagesWithoutTheirNsfwFlagAreNotFlagged() {
        withServerStopped { port ->
            val url = "http://127.0.0.1:$port/files/a.png"
            // A plain HttpServer on the freed port answers the stable-cascade path with one image
            // and an empty has_nsfw_concepts list.
            val unchecked = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/fal-ai/stable-cascade") { ex ->
                    val body = """{"images": [{"url": "$url"}], "has_nsfw_concepts": []}""".toByteArray()
                    ex.sendResponseHeaders(200, body.size.toLong())
                    ex.responseBody.use { it.write(body) }
                }
                start()
            }
            try {
                // Calls the manager directly, outside the use case, so its raw result can be
                // compared.
                val result = runBlocking { FalAiGeneratorManager.generateTextToImg(TextToImgRequestBody("a cat"), "Key test") }
                // An empty flag list yields false for the image instead of an error.
                assertEquals(GenerationAiArtResult.GenerationAiArtSuccess(listOf(ImageItemAiArt(url, false))), result)
            } finally {
                unchecked.stop(0)
            }
        }
    }

    // The stand-in server is stopped while the block runs (it gets the port) and started again on the same port
    private fun withServerStopped(block: (port: Int) -> Unit) {
        // The port is read from baseUrl before stopping, so the same port can be reused.
        val port = URI(server.baseUrl).port
        server.stop()
        try {
            block(port)
        } finally {
            // Restarted in finally, so a block that throws still leaves the server running for
            // later tests.
            server = FalServer.start(port)
        }
    }

    private fun activate(file: File) {
        // The property points to the given file only around fetchAndActivate, then goes back to
        // the class-wide file.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.absolutePath)
        Firebase.remoteConfig.fetchAndActivate()
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.absolutePath)
    }
}
