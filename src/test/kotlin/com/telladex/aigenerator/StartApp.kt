package com.telladex.aigenerator

import ai.fal.server.FalServer
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.presentation._common.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

// The app's start (README): the fal.ai stand-in server, then MainActivity from the real manifest, App and Koin module
// for some seconds; the window goes to target/start.png and the texts on screen to target/start.txt
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Set before the activity, and with it the app, starts, so the app's requests go to
            // this local server.
            System.setProperty("falai.baseUrl", FalServer.start().baseUrl)
            // Remote Config reads its values from the file named by FILE_PROPERTY. The key here is
            // only for the local server.
            val config = File("target/start-remote-config.json").apply { writeText("""{"fal_ai_api_key": "Key local-start"}""") }
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.absolutePath)
        }
    }

    @Test
    fun start() {
        // `Boolean.getBoolean` is false when the property is unset, giving a first launch.
        if (java.lang.Boolean.getBoolean("start.returning")) { // a user who accepted the policy and passed onboarding
            SharedPrefsHelper(RuntimeEnvironment.getApplication()).apply { setPolicyAccepted(); setStartScreensPassed() }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // `Integer.getInteger` falls back to 5 when the property is unset.
        run(Integer.getInteger("start.seconds", 5))
        repeat(Integer.getInteger("start.backs", 0)) { // the user presses back, e.g. to close the paywall
            @Suppress("DEPRECATION") activity.onBackPressed()
            run(1)
        }
        val root = activity.window.decorView
        // The decor view has its size only after `setup()` lays it out. A zero width or height
        // makes `createBitmap` throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("target/start.txt").writeText(texts(root).joinToString("\n"))
    }

    // Simulated and real time alike: part of the app's work runs on IO threads
    private fun run(seconds: Int) = repeat(seconds * 10) {
        // Each step advances the looper clock by 100 ms and also sleeps 100 ms of real time. 5
        // seconds → 50 steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /**
     * A hidden view drops its whole subtree. Blank texts are skipped, and the order is depth-first
     * by child index.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
