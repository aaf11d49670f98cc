/*
 * Handles an activity launch that came from a push. The constructor dismisses the posted push,
 * then, only if the intent carries the push key, navigates to the splash screen and logs both a
 * click for that push type and a total click.
 */
package com.telladex.aigenerator.utils.pushes

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.telladex.aigenerator.R
import com.telladex.aigenerator.presentation.screen_subs.other.FirebaseLog
import com.telladex.aigenerator.utils.pushes.content.PushType

class PushLoggingAndNav(activity: FragmentActivity, intent: Intent, navController: NavController) {

    init {
        val extras = intent.extras
        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // This runs on every construction, whether or not the launch came from a push.
        notificationManager.cancel(LyricPusher.L_PUSH_ID)

        if (extras?.containsKey(LyricPusher.L_PUSH_KEY) == true) {
            // The value is the type ordinal set by getGoAppIntent, and PushType.entries maps it
            // back to the type.
            val pushKeyEventFullNumber: Int = intent.getIntExtra(LyricPusher.L_PUSH_KEY, -1)
            navController.navigate(R.id.SplashFragment)
            FirebaseLog.itemEvents(PushType.entries[pushKeyEventFullNumber].was(
                PushStatus.CLICK))
            FirebaseLog.itemEvents(PushEvent.PUSH_CLICK_TOTAL.name)
        }
    }
}
