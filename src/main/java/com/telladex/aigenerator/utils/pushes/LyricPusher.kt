/*
 * Posts a notification built from a MessageModel and records it. show gets the notification
 * service, calls createChannel for L_PUSH_CHANNEL_ID, builds the notification through getPushUI
 * and choosePushBuilder, posts it, logs a per-type and a total shown event, then stores the
 * current time. The companion holds the interval constants and the helpers that read and write
 * that time in the private preferences file PREFS.
 */
package com.telladex.aigenerator.utils.pushes

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import com.telladex.aigenerator.presentation.screen_subs.other.FirebaseLog
import com.telladex.aigenerator.utils.pushes.content.MessageModel

class LyricPusher {

    fun show(context: Context, mm: MessageModel,
             isForProgress: Boolean = false): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.createChannel(L_PUSH_CHANNEL_ID, true)

        val mainUI = (context.getPushUI(mm,isForProgress))
        val mBuilder = context.choosePushBuilder(mainUI, mm)
        // The id is fixed, so each call replaces any notification already showing under L_PUSH_ID
        // instead of adding another.
        notificationManager.notify(L_PUSH_ID, mBuilder.build())
        FirebaseLog.itemEvents(mm.type.was(PushStatus.SHOWN))
        FirebaseLog.itemEvents(PushEvent.PUSH_SHOWN_TOTAL.name)
        setLastTimePeriodicPush(context)
        // This writes the same preference key as the line above, so the stored value ends up as
        // this slightly later time.
        setPushLastSent(context)
        return true
    }

    companion object {
        // Periodic push intervals
        const val TIME_BETWEEN_PERIODIC_PUSH: Long = 1000 * 60 * 60 * 5 // 5 hours
        const val TIME_BETWEEN_PERIODIC_PUSH_DEBUG: Long = 10 * 1000 // 10 seconds

        const val L_PUSH_ID = 189653
        const val L_PUSH_CHANNEL_ID = "Lyrical Generator Channel"
        const val L_PUSH_KEY = "GENERATOR_PUSH_KEY"

        private const val PREFS = "MY_PREFS_NAME"
        private const val LAST_TIME_PERIODIC_PUSH = "PUSH_LAST_SENT_KEY"
        fun getLastTimePeriodicPush(context: Context): Long {
            val prefs: SharedPreferences = context.getSharedPreferences(
                PREFS, Context.MODE_PRIVATE)
            // LAST_TIME_PERIODIC_PUSH and PUSH_LAST_SENT_KEY hold the same string, so this returns
            // the time written by either setter, or 0 if neither has run.
            return prefs.getLong(PUSH_LAST_SENT_KEY, 0)
        }

        fun setLastTimePeriodicPush(context: Context) {
            val prefs: SharedPreferences = context.getSharedPreferences(
                PREFS, Context.MODE_PRIVATE)
            prefs.edit().putLong(LAST_TIME_PERIODIC_PUSH, System.currentTimeMillis()).apply()
        }

        private const val PUSH_LAST_SENT_KEY = "PUSH_LAST_SENT_KEY"
        fun setPushLastSent(context: Context) {
            val prefs = context.getSharedPreferences(
                PREFS, Context.MODE_PRIVATE)
            prefs.edit().putLong(PUSH_LAST_SENT_KEY, System.currentTimeMillis()).apply()
        }
    }

}
