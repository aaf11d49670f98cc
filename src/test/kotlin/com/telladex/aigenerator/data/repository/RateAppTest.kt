/*
 * Checks when the style result screen asks Play In-App Review for a review, by counting the review
 * library's log lines before and after each visit. Each of ten rounds raises the stored generation
 * count by one and then reopens the result screen.
 */
package com.telladex.aigenerator.data.repository

import android.graphics.Bitmap
import android.os.Looper
import com.telladex.aigenerator.AppTest
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.presentation.screen_main.styles.result.StyleResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class RateAppTest : AppTest() {

    // Play In-App Review logs each request of the review flow (it then finds no Play Store here and shows nothing)
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }

    @Test
    fun theStyleResultRequestsTheReviewAfterTheFirstGenerationAndEveryFifth() {
        val activity = startActivity()
        val prefs = SharedPrefsHelper(RuntimeEnvironment.getApplication())
        // One small cached bitmap serves as both image paths for every visit.
        val image = runBlocking { getKoin().get<FileUtilsRepository>().saveToCache(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }
        // Round n is kept when the log count grew during that visit. Because the count is raised
        // before each visit, reviews are expected at counts 1, 5 and 10.
        val requestedAt = (1..10).filter { count ->
            prefs.increaseNumberOfGenerations()
            val before = reviewRequests()
            activity.navTo(R.id.styleResultFragment, StyleResultFragment.getBundleForFragment(1, "Anime", image.path, image.path), allowedInBg = true)
            // Advances simulated time by three seconds so any request the screen posts runs before
            // the count is compared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(activity.currentFragment is StyleResultFragment)
            reviewRequests() > before
        }
        assertEquals(listOf(1, 5, 10), requestedAt)
    }
}
