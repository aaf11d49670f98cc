package com.telladex.aigenerator

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import com.caltalia.sdk.Caltalia
import com.cleversolutions.ads.android.CAS
import com.telladex.aigenerator.presentation._common.MainActivity
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicBoolean

// Base of the app's tests: a fresh App per test (Robolectric), Koin and the stand-ins' test hooks reset after it
@RunWith(AppTestRunner::class)
abstract class AppTest {
    @After
    fun resetApp() {
        stopKoin()
        // The test subscription flag would otherwise carry over into the next test.
        Caltalia.setActiveSubscriptionForTest(false)
        // noFill is held by CAS across tests; it is cleared so one test's entries don't reach the
        // next.
        CAS.noFill.clear()
        // WorkManager keeps its instance in statics: the next test's App initializes its own
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Private static fields are cleared by reflection; if WorkManager renames them,
            // getDeclaredField throws NoSuchFieldException.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * setup drives the activity to resumed, then pending main-looper tasks run.
     */
    fun startActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Work on the IO dispatcher runs in real time: the main looper is idled until the condition holds
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            // The condition is checked before the deadline, so a pass on the last round still
            // counts; after the deadline an IllegalStateException is thrown.
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    // Set once the player is released
    fun ExoPlayer.released() = AtomicBoolean().also {
        addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) = it.set(true)
        })
    }

    /**
     * First child of the nav host, or null while none is attached.
     */
    val MainActivity.currentFragment: Fragment?
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_app) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull()
}
