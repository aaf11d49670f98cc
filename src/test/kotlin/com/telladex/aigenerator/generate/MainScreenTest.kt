/*
 * Base class for the generation tests. Once per class it starts the fal server, points the app at
 * it through the falai.baseUrl property, and writes a Remote Config file holding the API key. It
 * also offers helpers that bring the app to MainFragment and read its state. The Koin, prefs,
 * gallery and history getters look things up again on every read, so they always refer to the
 * running test's app. Subclasses must call openMain, or assign activity themselves, before view,
 * click, create or waitForResult, since those read the lateinit activity.
 */
package com.telladex.aigenerator.generate

import ai.fal.server.FalServer
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.telladex.aigenerator.AppTest
import com.telladex.aigenerator.R
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.repositories.HistoryRepository
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_done.RequestDoneFragment
import com.telladex.aigenerator.presentation.screen_main.MainFragment
import com.telladex.aigenerator.presentation.screen_subs.BillingFragment
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

// The main screen reached as a returning user (policy accepted, onboarding passed, start paywall closed), with the
// fal.ai stand-in server behind the app
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class MainScreenTest : AppTest() {
    companion object {
        /**
         * A single file under target. startServer writes it, and activate switches the property
         * back to it after every override.
         */
        val config = File("target/generate-remote-config.json")

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Set before any test's app is created, so the app's fal requests go to this server's
            // base URL.
            System.setProperty("falai.baseUrl", FalServer.start().baseUrl)
            config.writeText("""{"fal_ai_api_key": "Key test"}""")
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.absolutePath)
        }
    }

    lateinit var activity: MainActivity
    /**
     * These are getters, not stored values, so each access goes to the current GlobalContext.
     */
    val koin get() = GlobalContext.get()
    val prefs get() = koin.get<SharedPrefsHelper>()
    val gallery get() = runBlocking { koin.get<GalleryRepository>().getAll() }
    val history get() = runBlocking { koin.get<HistoryRepository>().getPromptsHistory().prompts }
    /**
     * Throws if no AlertDialog has been shown yet; dialogShown is the check that does not throw.
     */
    val dialog: AlertDialog get() = ShadowAlertDialog.getLatestAlertDialog()!!
    val dialogShown get() = ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true

    // Activates Remote Config values for the running app, as a fetch would
    fun activate(json: String) {
        // A separate file, so the class file keeps the original values to switch back to in
        // finally.
        val file = File("target/generate-remote-config-extra.json").apply { writeText(json) }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.absolutePath)
        try {
            // Runs while the property points at the extra file. finally restores the property even
            // if fetchAndActivate throws.
            Firebase.remoteConfig.fetchAndActivate()
        } finally {
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.absolutePath)
        }
    }

    fun openMain() {
        prefs.setPolicyAccepted()
        prefs.setStartScreensPassed()
        activity = startActivity()
        // After the splash, either the paywall or the main screen can come first; back closes the
        // paywall when it is the one shown.
        waitUntil { activity.currentFragment is BillingFragment || activity.currentFragment is MainFragment }
        if (activity.currentFragment is BillingFragment) activity.onBackPressed() // the paywall after the splash
        waitUntil { activity.currentFragment is MainFragment }
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) = view<View>(id).performClick().also { idle() }

    fun create(prompt: String) {
        view<EditText>(R.id.prompt_et).setText(prompt)
        click(R.id.btn_create)
    }

    // The item of a list whose text view `textId` shows `text`
    fun item(list: RecyclerView, textId: Int, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(textId).text == text }

    fun waitForResult(): RequestDoneFragment {
        waitUntil { activity.currentFragment is RequestDoneFragment }
        return activity.currentFragment as RequestDoneFragment
    }
}
