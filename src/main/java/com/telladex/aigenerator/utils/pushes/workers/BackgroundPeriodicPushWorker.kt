/*
 * Shows a randomly chosen push notification at fixed hours of the day, using WorkManager one-time
 * jobs that reschedule themselves. scheduleWork enqueues eight delayed requests for 11:00 through
 * 18:00. Each time a job runs, doWork tries to show one notification and then calls restartWorker,
 * which queues the next day's eight jobs under unique names. calculateDelay turns each wall-clock
 * hour into the delay in milliseconds until its next occurrence.
 */
package com.telladex.aigenerator.utils.pushes.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.telladex.aigenerator.utils.pushes.LyricPusher
import com.telladex.aigenerator.utils.pushes.canShowPush
import com.telladex.aigenerator.utils.pushes.content.PUSHES
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundPeriodicPushWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Runs on the IO dispatcher and always reports success, even when no notification was shown,
     * so WorkManager never retries a run.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        showNotification()
        restartWorker()
        Result.success()
    }

    private fun showNotification() {
        Log.d(TAG, "showNotification")
        // Two gates apply: canShowPush first, then the minimum gap since the last periodic push.
        if (canShowPush(context)) {
            Log.d(TAG, "showNotification 33")
            // PUSHES must be non-empty, because nextInt(0, 0) throws IllegalArgumentException.
            val current = Random.nextInt(0, PUSHES.size)
            Log.d(TAG, "current = ${System.currentTimeMillis()}")
            Log.d(TAG, "last = ${LyricPusher.getLastTimePeriodicPush(context)}")
            val limitationTime = LyricPusher.TIME_BETWEEN_PERIODIC_PUSH
            Log.d(TAG, "limitationTime = $limitationTime")
            // The notification is shown only when strictly more than TIME_BETWEEN_PERIODIC_PUSH
            // has passed since the stored time. With several hourly jobs, this gap decides how
            // many of them actually produce a notification.
            if (System.currentTimeMillis() - LyricPusher.getLastTimePeriodicPush(context) > limitationTime) {
                LyricPusher().show(context, PUSHES[current])
                Log.d(TAG, "showNotification if")
            } else Log.d(TAG, "showNotification else")
        } else {
            Log.d(TAG, "showNotification else")
        }
    }

    companion object {
        private const val TAG = "new_notif_tag"
        /**
         * The 11:00 and 18:00 jobs use these names unchanged, and the 12:00–17:00 jobs use
         * MORNING_PUSH_NAME followed by the hour.
         */
        const val MORNING_PUSH_NAME = "BackgroundMorningWorker"
        const val EVENING_PUSH_NAME = "BackgroundEveningWorker"

        /**
         * Returns the builder rather than a built request, so each caller can set its own initial
         * delay before calling build().
         */
        fun makeRequest() = OneTimeWorkRequest.Builder(BackgroundPeriodicPushWorker::class.java)

        /**
         * Uses plain enqueue with no unique name, so each call adds eight more pending jobs. They
         * are not matched against the named jobs that restartWorker creates.
         */
        fun scheduleWork(context: Context) {
            Log.d(TAG, "scheduleWork 91")
//            morning
            val morningWorkRequest = makeRequest()
                .setInitialDelay(calculateDelay(11, 0), TimeUnit.MILLISECONDS)
                .build()

//            evening
            Log.d(TAG, "scheduleWork 98")
            val eveningWorkRequest = makeRequest()
                .setInitialDelay(calculateDelay(18, 0), TimeUnit.MILLISECONDS)
                .build()

            val workRequest1 = makeRequest()
                .setInitialDelay(calculateDelay(12, 0), TimeUnit.MILLISECONDS)
                .build()
            val workRequest2 = makeRequest()
                .setInitialDelay(calculateDelay(13, 0), TimeUnit.MILLISECONDS)
                .build()
            val workRequest3 = makeRequest()
                .setInitialDelay(calculateDelay(14, 0), TimeUnit.MILLISECONDS)
                .build()
            val workRequest4 = makeRequest()
                .setInitialDelay(calculateDelay(15, 0), TimeUnit.MILLISECONDS)
                .build()
            val workRequest5 = makeRequest()
                .setInitialDelay(calculateDelay(16, 0), TimeUnit.MILLISECONDS)
                .build()
            val workRequest6 = makeRequest()
                .setInitialDelay(calculateDelay(17, 0), TimeUnit.MILLISECONDS)
                .build()

            Log.d(TAG, "scheduleWork 105")
            WorkManager.getInstance(context).enqueue(morningWorkRequest)
            WorkManager.getInstance(context).enqueue(eveningWorkRequest)
            WorkManager.getInstance(context).enqueue(workRequest1)
            WorkManager.getInstance(context).enqueue(workRequest2)
            WorkManager.getInstance(context).enqueue(workRequest3)
            WorkManager.getInstance(context).enqueue(workRequest4)
            WorkManager.getInstance(context).enqueue(workRequest5)
            WorkManager.getInstance(context).enqueue(workRequest6)
        }

        /**
         * Takes today's date at hour:minute:00.000 in the default time zone and returns the
         * milliseconds until then, or until the same time tomorrow if it has already passed.
         */
        fun calculateDelay(hour: Int, minute: Int): Long {
            val current = System.currentTimeMillis()
            val calendar: Calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val time = calendar.timeInMillis

            // For example, at 19:30 with a target of 18:00, the target is 1.5 h in the past, so
            // the result is 24 h − 1.5 h = 81,000,000 ms. At 10:00 with a target of 11:00, the
            // result is 3,600,000 ms. If the current time equals the target exactly, the else
            // branch returns 0.
            return if (current > time) {
                // Adds a fixed 24 h in milliseconds rather than a calendar day.
                val sum = time + TimeUnit.DAYS.toMillis(1)
                val res = sum - current
                Log.d(TAG, "result 142 = $res")
                res
            } else {
                val res = time - current
                Log.d(TAG, "result 146 = $res")
                res
            }
        }
    }

    /**
     * Runs at the end of every job, so the schedule keeps renewing itself without another call to
     * scheduleWork. Each hour gets its own unique name, so the KEEP policy can act on each hour
     * independently.
     */
    private fun restartWorker() {
        val workRequest0 = makeRequest()
            .setInitialDelay(calculateDelay(11, 0), TimeUnit.MILLISECONDS)
            .build()
        // With KEEP, the new request is dropped while an unfinished job with the same name exists,
        // so repeated runs do not stack duplicate named jobs.
        WorkManager.getInstance(context).enqueueUniqueWork(
            MORNING_PUSH_NAME,
            ExistingWorkPolicy.KEEP,
            workRequest0
        )

        val workRequest1 = makeRequest()
            .setInitialDelay(calculateDelay(18, 0), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            EVENING_PUSH_NAME,
            ExistingWorkPolicy.KEEP,
            workRequest1
        )

        val workRequest2 = makeRequest()
            .setInitialDelay(calculateDelay(12, 0), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "${MORNING_PUSH_NAME}12",
            ExistingWorkPolicy.KEEP,
            workRequest2
        )

        val workRequest3 = makeRequest()
            .setInitialDelay(calculateDelay(13, 0), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "${MORNING_PUSH_NAME}13",
            ExistingWorkPolicy.KEEP,
            workRequest3
        )

        val workRequest4 = makeRequest()
            .setInitialDelay(calculateDelay(14, 0), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "${MORNING_PUSH_NAME}14",
            ExistingWorkPolicy.KEEP,
            workRequest4
        )

        val workRequest5 = makeRequest()
            .setInitialDelay(calculateDelay(15, 0), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "${MORNING_PUSH_NAME}15",
            ExistingWorkPolicy.KEEP,
            workRequest5
        )

        val workRequest6 = makeRequest()
            .setInitialDelay(calculateDelay(16, 0), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "${MORNING_PUSH_NAME}16",
            ExistingWorkPolicy.KEEP,
            workRequest6
        )

        val workRequest7 = makeRequest()
            .setInitialDelay(calculateDelay(17, 0), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "${MORNING_PUSH_NAME}17",
            ExistingWorkPolicy.KEEP,
            workRequest7
        )
    }
}
