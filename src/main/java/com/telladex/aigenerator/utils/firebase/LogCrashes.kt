/*
 * Reports a message to Crashlytics by wrapping it in a non-fatal Exception.
 */
package com.telladex.aigenerator.utils.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

object LogCrashes {

    fun log(message: String) {
        FirebaseCrashlytics.getInstance().recordException(Exception(message))
    }
}
