/*
 * Sends analytics events to Firebase Analytics through reflection. On the first log call it looks
 * up the FirebaseAnalytics class, gets its instance for the app context and finds logEvent. The
 * instance and method are kept in fields, and each event is then passed to that method.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.os.Bundle
import com.velvovik.internal.services.CoreServices
import com.velvovik.sdk.base.CASAnalytics
import java.lang.reflect.Method

internal class FirebaseAnalyticsHandler : CASAnalytics.Handler {
    private var firebaseInstance: Any? = null
    private var logEventMethod: Method? = null

    override fun log(eventName: String, content: Bundle) {
        // The lookup runs only while no instance is cached. If the class or either method cannot
        // be found, the reflection exception is thrown out of log, nothing is cached, and the next
        // call tries again.
        if (firebaseInstance == null) {
            val firebaseClass = Class.forName(
                "com.google.firebase.analytics.FirebaseAnalytics"
            )
            firebaseInstance = firebaseClass.getMethod(
                "getInstance", Context::class.java
            ).invoke(null, CoreServices.contextProvider().context)!!
            logEventMethod = firebaseClass.getMethod(
                "logEvent", String::class.java, Bundle::class.java
            )
        }
        // If the instance is null, the elvis return leaves the method without logging.
        logEventMethod?.invoke(firebaseInstance ?: return, eventName, content)
    }
}
