/*
 * Keeps the app's small persistent state in one private SharedPreferences file: one-way flags,
 * counters, timestamps and a per-day push counter. Each counter is raised by reading its current
 * value and writing that value plus one, so reads give zero or false until the first write. Writes
 * use apply(), which updates memory at once and saves to disk in the background. Timestamps hold
 * System.currentTimeMillis(), and 0 means the timestamp was never set.
 */
package com.telladex.aigenerator.data.repository

import android.content.Context
import android.util.Log
import java.util.Calendar

class SharedPrefsHelper(context: Context) {

    /**
     * Every method here reads and writes this one file, and MODE_PRIVATE keeps it to this app.
     */
    private val prefs = context.getSharedPreferences("private_prefs", Context.MODE_PRIVATE)


    fun isPolicyAccepted(): Boolean {
        return prefs.getBoolean(KEY_POLICY, false)
    }

    fun setPolicyAccepted() {
        prefs.edit().putBoolean(KEY_POLICY, true).apply()
    }

    fun isStartScreensPassed(): Boolean {
        return prefs.getBoolean(KEY_START_SCREENS_PASSED, false)
    }

    fun setStartScreensPassed() {
        prefs.edit().putBoolean(KEY_START_SCREENS_PASSED, true).apply()
    }

    /**
     * True only while exactly one launch is counted, so increaseLaunchesCount must run once per
     * launch before this is read. With zero launches it returns false.
     */
    fun getIsFirstLaunch(): Boolean {
        return getLaunchesCount() == 1
    }

    fun increaseLaunchesCount() {
        val launchesCount = getLaunchesCount()
        // Example: a stored 1 becomes 2, and from then on getIsFirstLaunch returns false.
        prefs.edit().putInt(KEY_LAUNCHES_COUNT, launchesCount + 1).apply()
    }

    fun getNumberOfGenerations(): Int {
        return prefs.getInt(KEY_GENERATIONS_COUNT, 0)
    }

    fun increaseNumberOfGenerations() {
        val numberOfGenerations = getNumberOfGenerations()
        prefs.edit().putInt(KEY_GENERATIONS_COUNT, numberOfGenerations + 1).apply()
    }

    private fun getLaunchesCount(): Int {
        return prefs.getInt(KEY_LAUNCHES_COUNT, 0)
    }

    fun getLastVisitTime(): Long {
        return prefs.getLong(KEY_LAST_VISIT_TIME, 0)
    }

    fun setLastVisitTimeAsNow() {
        prefs.edit().putLong(KEY_LAST_VISIT_TIME, System.currentTimeMillis()).apply()
    }

    fun getLastPushTime(): Long {
        return prefs.getLong(KEY_LAST_PUSH_TIME, 0)
    }

    fun setLastPushTimeAsNow() {
        prefs.edit().putLong(KEY_LAST_PUSH_TIME, System.currentTimeMillis()).apply()
    }

    fun getLastNotificationAskTime(): Long {
        return prefs.getLong(KEY_LAST_NOTIFICATION_ASK_TIME, 0)
    }

    fun setLastNotificationAskTimeAsNow() {
        prefs.edit().putLong(KEY_LAST_NOTIFICATION_ASK_TIME, System.currentTimeMillis()).apply()
    }

    fun getAskNotificationPermissionCount(): Int {
        return prefs.getInt(KEY_ASK_NOTIFICATION_PERMISSION_COUNT, 0)
    }

    fun increaseNotificationPermissionCount() {
        val permissionCount = getAskNotificationPermissionCount()
        prefs.edit().putInt(KEY_ASK_NOTIFICATION_PERMISSION_COUNT, permissionCount + 1).apply()
    }

    private fun keyForTodayPushes(): String {
        // The key takes the form PUSHES_SEND_<day>_<month>_<year>, and Calendar.MONTH is
        // zero-based. A new day gives a new key, so the count starts again at zero with no reset.
        // Keys from earlier days stay in the file.
        return KEY_PUSHES_TODAY_SEND + "_${Calendar.getInstance()[Calendar.DAY_OF_MONTH]}_${Calendar.getInstance()[Calendar.MONTH]}_${Calendar.getInstance()[Calendar.YEAR]}"
    }

    fun getNumberOfPushesTodaySend(): Int {
        return prefs.getInt(keyForTodayPushes(), 0)
    }

    fun increaseNumberOfPushesTodaySend() {
        val currentNumberOfPushes = getNumberOfPushesTodaySend()
        prefs.edit().putInt(keyForTodayPushes(), currentNumberOfPushes + 1).apply()
    }

    fun increaseNumberOfFreeGenerationsLeft() {
        // This count is stored under its own key, apart from the generations count. The log line
        // shows the change, for example 2 -> 3.
        val currentNumber = prefs.getInt(KEY_FREE_GENERATIONS_LEFT_EXTRA, 0)
        prefs.edit().putInt(KEY_FREE_GENERATIONS_LEFT_EXTRA, currentNumber + 1).apply()
        Log.d("tag_prefs", "increaseNumberOfFreeGenerationsLeft " + currentNumber + " -> " + (currentNumber+1))
    }

    /**
     * Despite its name, this stores false. getFirstLaunch gives true until this is called once and
     * false from then on. It is separate from the launch counter behind getIsFirstLaunch.
     */
    fun setFirstLaunch() {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply()
    }

    fun getFirstLaunch(): Boolean {
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true)
    }
    companion object {
        private const val KEY_POLICY = "KEY_POLICY"
        /**
         * The stored string differs from the constant's name. Changing it would make existing
         * installs read false again.
         */
        private const val KEY_START_SCREENS_PASSED = "KEY_USER_RATED_APP"
        private const val KEY_FIRST_LAUNCH = "KEY_FIRST_LAUNCH"
        private const val KEY_LAUNCHES_COUNT = "KEY_LAUNCHES_COUNT"
        private const val KEY_GENERATIONS_COUNT = "KEY_GENERATIONS_COUNT"
        private const val KEY_LAST_VISIT_TIME = "KEY_LAST_VISIT_TIME"
        private const val KEY_LAST_PUSH_TIME = "KEY_LAST_PUSH_TIME"
        private const val KEY_ASK_NOTIFICATION_PERMISSION_COUNT = "KEY_ASK_NOTIFICATION_PERMISSION_COUNT"
        private const val KEY_LAST_NOTIFICATION_ASK_TIME = "KEY_LAST_NOTIFICATION_ASK_TIME"
        private const val KEY_PUSHES_TODAY_SEND = "PUSHES_SEND"
        private const val KEY_FREE_GENERATIONS_LEFT_EXTRA = "KEY_FREE_GENERATIONS_LEFT_EXTRA"
    }
}
