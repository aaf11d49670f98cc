// Stands in for the CAS SDK's cancellable task (com.velvovik.sdk.base.CASJob).
package com.velvovik.sdk.base

import android.os.Handler

interface CASJob : Runnable {
    val isActive: Boolean
    fun cancel()
    fun getThread(): Handler?
    fun setThread(thread: Handler?)
}
