/*
 * Sends Firebase Analytics events through log, which lowercases every event name. Most helpers are
 * one-shot: a flag in the "logging" preferences file is set before the event is sent, so each
 * event goes out at most once per install, even if sending fails.
 */
package com.telladex.aigenerator.utils.firebase

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telladex.aigenerator.App
import java.time.Duration

object LogEvents {

    fun log(event: String, bundle: Bundle = Bundle()) {
        FirebaseAnalytics.getInstance(App.instance).logEvent(
            event.lowercase(), bundle
        )
    }

    private fun prefs(): SharedPreferences =
        App.instance.getSharedPreferences("logging", Context.MODE_PRIVATE)

    fun logSplashFinished(interLoaded: Boolean, paywallLoaded: Boolean) {
        val eventName = "on_splash_finished_1"
        val loggedKey = "splash_was_logged_1"
        val params = "on_splash_items_loaded_1"
        val sharedPref = prefs()
        if (sharedPref.getBoolean(loggedKey, false)) return
        sharedPref.edit().putBoolean(loggedKey, true).apply()
        val bundle = Bundle()
        // Example: inter loaded, paywall not gives "inter,"; neither gives "none,".
        var paramStr = if (interLoaded) "inter," else ""
        paramStr += if (paywallLoaded) "paywalls," else ""
        if (paramStr.isEmpty()) paramStr = "none,"
        bundle.putString(params, paramStr)
        log(eventName, bundle)
    }

    fun logItemFailedToLoad(itemName: String, error: String? = null, once: Boolean = true) {
        val eventName = "on_failed_to_load_$itemName"
        val paramsName = "load_failed_${itemName}_error"
        val sharedPref = prefs()
        // The flag is written even when once is false, so a later once=true call for the same item
        // is skipped.
        if (once && sharedPref.getBoolean(eventName, false)) return
        sharedPref.edit().putBoolean(eventName, true).apply()
        val bundle = Bundle()
        bundle.putString(paramsName, error)
        log(eventName, bundle)
    }

    fun logItemLoaded(itemName: String, millis: Long, once: Boolean = true) {
        val eventName = "on_loaded_$itemName"
        val paramsName = "load_time_seconds_$itemName"
        val sharedPref = prefs()
        if (once && sharedPref.getBoolean(eventName, false)) return
        sharedPref.edit().putBoolean(eventName, true).apply()
        // Durations are truncated to whole seconds: 2999 ms gives "2".
        val loadS: Int = Duration.ofMillis(millis).seconds.toInt()
        val bundle = Bundle()
        bundle.putString(paramsName, loadS.toString())
        log(eventName, bundle)
    }

    fun logUserWaitForReward(loaded: Boolean, millis: Long, error: String?) {
        val eventName = "on_user_waited_for_reward"
        val paramsSuccess = "user_wait_for_reward_success"
        val paramsSeconds = "user_wait_for_reward_seconds"
        val paramsError = "user_wait_for_reward_error"

        val sharedPref = prefs()
        if (sharedPref.getBoolean(eventName, false)) return
        sharedPref.edit().putBoolean(eventName, true).apply()
        val loadS: Int = Duration.ofMillis(millis).seconds.toInt()
        val bundle = Bundle()
        bundle.putString(paramsSuccess, loaded.toString())
        bundle.putString(paramsSeconds, loadS.toString())
        bundle.putString(paramsError, error)
        log(eventName, bundle)
    }
}
