/*
 * Builds and gates the app's push notifications. createChannel registers the channel, getPushUI
 * fills a custom layout whose taps fire getGoAppIntent, and choosePushBuilder wraps that layout in
 * a builder on L_PUSH_CHANNEL_ID. canShowPush decides whether a push should appear at all by
 * checking notification permission, foreground state and call state in turn. The push type's
 * ordinal travels in the tap intent so the launched activity can read it back.
 */
package com.telladex.aigenerator.utils.pushes

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.telladex.aigenerator.R
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.utils.pushes.LyricPusher.Companion.L_PUSH_CHANNEL_ID
import com.telladex.aigenerator.utils.pushes.LyricPusher.Companion.L_PUSH_KEY
import com.telladex.aigenerator.utils.pushes.content.MessageModel

/**
 * Push channels get high importance with vibration, other channels get low importance without it.
 * The id also serves as the user-visible name, and re-creating an existing channel does not change
 * its importance.
 */
fun NotificationManager.createChannel(ch_id: String, isChannelForPush: Boolean) {
    val channel = NotificationChannel(ch_id, ch_id,
        if (isChannelForPush) NotificationManager.IMPORTANCE_HIGH
        else NotificationManager.IMPORTANCE_LOW)
    channel.enableVibration(isChannelForPush)
    this.createNotificationChannel(channel)
}

/**
 * The button and the whole layout get the same request code and intent, so either tap opens the
 * app the same way. Title and description come from the string resources on the model.
 */
fun Context.getPushUI(mm: MessageModel, isForProgress: Boolean): RemoteViews {
    val mainUI = RemoteViews(this.packageName, R.layout.layout_push_small)
    mainUI.setTextViewText(R.id.push_small_title, getString(mm.titleRes))
    mainUI.setTextViewText(R.id.push_small_desc, getString(mm.descRes))
    mainUI.setOnClickPendingIntent(R.id.push_small_button,
        getGoAppIntent(mm.type.ordinal, isForProgress))
    mainUI.setOnClickPendingIntent(R.id.push_small_layout,
        getGoAppIntent(mm.type.ordinal, isForProgress))
    return mainUI
}

/**
 * The builder is chosen by the exact Build.MANUFACTURER string. The "Division" branch omits
 * auto-cancel and ticker and sets a black accent, while the "HUAWEI" branch and the default are
 * identical. Every branch uses the same body for the collapsed, expanded and heads-up views.
 */
fun Context.choosePushBuilder(body: RemoteViews, pushData: MessageModel): NotificationCompat.Builder =
    when(Build.MANUFACTURER.toString()) {
        "Division" -> NotificationCompat.Builder(this, L_PUSH_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(-1)
            .setColor(Color.BLACK)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomBigContentView(body)
            .setCustomHeadsUpContentView(body)
            .setCustomContentView(body)
        "HUAWEI" -> NotificationCompat.Builder(this, L_PUSH_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker("")
            .setDefaults(-1)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomBigContentView(body)
            .setCustomHeadsUpContentView(body)
            .setCustomContentView(body)
        else -> NotificationCompat.Builder(this, L_PUSH_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker("")
            .setDefaults(-1)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomBigContentView(body)
            .setCustomHeadsUpContentView(body)
            .setCustomContentView(body)
    }

/**
 * The request code is the push type ordinal, so pushes of different types keep separate
 * PendingIntents.
 */
fun Context.getGoAppIntent(i: Int, isForProgress: Boolean = false): PendingIntent {
    val intent: Intent
    if (!isForProgress) {
        intent = Intent(this, MainActivity::class.java)
        // Clearing the task starts MainActivity fresh so it reads L_PUSH_KEY. For example, a push
        // whose type ordinal is 2 arrives with extra value 2.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(L_PUSH_KEY, i)
    } else {
        intent = Intent(this, MainActivity::class.java)
        // Progress taps carry no push key and act like a launcher start, bringing an existing task
        // forward instead of clearing it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
    }
    return PendingIntent.getActivity(this, i, intent, PendingIntent.FLAG_IMMUTABLE)
}

/**
 * The checks run in order and the first one that fails returns false. The log lines show how far
 * it got.
 */
fun canShowPush(context: Context): Boolean {
    Log.d("new_notif_tag", "canShowPush")
    if(!areNotificationsEnabled(context)) return false
    Log.d("new_notif_tag", "canShowPush 159")
    if(isImportanceForeground()) return false
    Log.d("new_notif_tag", "canShowPush 161")
    if(isCallState(context)) return false
    Log.d("new_notif_tag", "canShowPush 163")

    return true
}

@SuppressLint("ObsoleteSdkInt")
private fun areNotificationsEnabled(context: Context): Boolean =
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .areNotificationsEnabled()

/**
 * getMyMemoryState fills the info for this process, so true means the app itself is in the
 * foreground, which blocks the push.
 */
fun isImportanceForeground(): Boolean {
    val appProcessInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(appProcessInfo)
    return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}

@SuppressLint("ObsoleteSdkInt")
private fun isCallState(context: Context): Boolean {
    // On Android 12 and later the call state is not queried and no call is assumed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return false
    // A missing telephony service also counts as no call.
    val phoneManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
    return when (@Suppress("DEPRECATION") (phoneManager.callState)) {
        TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> true
        else -> false
    }
}
