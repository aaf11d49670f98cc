/*
 * Starts the Facebook SDK and activates app-event logging; the suppression covers the deprecated
 * sdkInitialize call.
 */
package com.telladex.aigenerator.utils

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

object SubscribeLogger {
    @Suppress("DEPRECATION")
    fun initFacebook(application: Application) {
        FacebookSdk.sdkInitialize(application)
        AppEventsLogger.activateApp(application)
    }
}
