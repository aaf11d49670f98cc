/*
 * Robolectric tests for the background push worker. They fake the app's process importance through
 * the ActivityManager shadow and the last-push time in shared preferences, then run the worker
 * through WorkManager and check the notifications posted and the WorkManager work left enqueued.
 * In each test the importance and last-push time are set before runWorker, and assertions read the
 * getters below only after it, because those getters query live state on every access. The first
 * test checks when a push is held back, the second checks that repeated runs don't duplicate the
 * scheduled pushes, and the third follows a click on a push into MainActivity.
 */
package com.telladex.aigenerator.utils.pushes

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.telladex.aigenerator.AppTest
import com.telladex.aigenerator.R
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_splash.SplashFragment
import com.telladex.aigenerator.utils.pushes.content.PUSHES
import com.telladex.aigenerator.utils.pushes.workers.BackgroundPeriodicPushWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class PushesTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This getter is re-read on each access, so reading it after runWorker sees notifications that
     * run just posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * This counts only ENQUEUED work under the worker's class-name tag, so succeeded or running
     * work is left out of the count.
     */
    private val scheduledPushes get() = WorkManager.getInstance(app).getWorkInfosByTag(BackgroundPeriodicPushWorker::class.java.name).get()
        .count { it.state == WorkInfo.State.ENQUEUED }

    // The app's process as the system reports it: WorkManager runs work in the app's default process only
    private fun setImportance(importance: Int) {
        app.applicationInfo.processName = app.packageName
        // This call replaces the whole process list with one entry for this pid, so each call
        // overrides the importance set before it.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(
            listOf(RunningAppProcessInfo(app.packageName, Process.myPid(), arrayOf(app.packageName)).also { it.importance = importance })
        )
    }

    // The last push was shown this long ago
    private fun lastPushHoursAgo(hours: Long) = app.getSharedPreferences("MY_PREFS_NAME", 0).edit()
        .putLong("PUSH_LAST_SENT_KEY", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)).commit()

    // Runs the worker as WorkManager does, through the app's configuration (Koin's worker factory)
    private fun runWorker() {
        // Each build gets a fresh random id, so two calls are two separate one-time requests and
        // never merge as the same work.
        val request = BackgroundPeriodicPushWorker.makeRequest().build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        waitUntil { workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }
    }

    /**
     * The push uses custom RemoteViews, and apply inflates them into a real view so the test can
     * look up the ids of their text fields.
     */
    private fun Notification.view(): View = contentView.apply(app, FrameLayout(app))

    @Test
    fun theWorkerPostsAPushInTheBackgroundFiveHoursAfterTheLastOne() {
        setImportance(RunningAppProcessInfo.IMPORTANCE_CACHED)
        // Four hours is inside the gap, so nothing is posted even in the background.
        lastPushHoursAgo(4)
        runWorker()
        assertTrue(notifications.isEmpty())

        lastPushHoursAgo(6)
        // Six hours is past the gap, but a foreground process still gets no push.
        setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        runWorker()
        assertTrue(notifications.isEmpty())

        // Both conditions now hold, and single() fails if the run posted no notification or more
        // than one.
        setImportance(RunningAppProcessInfo.IMPORTANCE_CACHED)
        runWorker()
        val notification = notifications.single()
        assertEquals("Lyrical Generator Channel", notification.channelId)
        val view = notification.view()
        val texts = view.findViewById<TextView>(R.id.push_small_title).text.toString() to view.findViewById<TextView>(R.id.push_small_desc).text.toString()
        // The title and description must come from the same PUSHES entry, so a title paired with
        // another entry's description fails.
        assertTrue(texts in PUSHES.map { app.getString(it.titleRes) to app.getString(it.descRes) })
        // the worker schedules the next pushes itself
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(BackgroundPeriodicPushWorker.EVENING_PUSH_NAME).get()
            .any { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun theWorkerPlansEachHoursPushOnceHoweverOftenItRuns() {
        // The process is in the foreground, so runs only schedule work and post nothing.
        setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        repeat(2) { runWorker() }
        // One push waits for each hour from 11:00 to 18:00, each due at its own time
        val pending = WorkManager.getInstance(app).getWorkInfosByTag(BackgroundPeriodicPushWorker::class.java.name).get()
            .filter { !it.state.isFinished }
        // From 11:00 through 18:00 is 18 - 11 + 1 = 8 hours, and a second run adding its own set
        // would give 16.
        assertEquals(List(8) { WorkInfo.State.ENQUEUED }, pending.map { it.state })
    }

    @Test
    fun aClickOnThePushOpensTheAppOnTheSplashAndSchedulesThePushes() {
        setImportance(RunningAppProcessInfo.IMPORTANCE_CACHED)
        runWorker()
        // The click fires the layout's PendingIntent, and the shadow records the activity it
        // starts.
        notifications.single().view().findViewById<View>(R.id.push_small_layout).performClick()
        val intent: Intent = shadowOf(app).nextStartedActivity
        // The count is taken before the activity starts, so the +8 below measures only what
        // MainActivity enqueues on top of the worker's own pushes.
        val scheduledBefore = scheduledPushes

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // This lets the main looper run pending work, such as navigation, before the fragment and
        // back stack are checked.
        idle()
        assertTrue(activity.currentFragment is SplashFragment)
        val navController = activity.findNavController(R.id.nav_host_fragment_content_app)
        assertEquals(R.id.SplashFragment, navController.previousBackStackEntry?.destination?.id)
        // Opening the app from the push must also remove the posted notification.
        assertTrue(notifications.isEmpty())
        // This check also passes when the intent has no extras at all.
        assertTrue(activity.intent.extras?.containsKey(LyricPusher.L_PUSH_KEY) != true)
        // MainActivity schedules the day's eight pushes
        assertEquals(scheduledBefore + 8, scheduledPushes)
    }
}
