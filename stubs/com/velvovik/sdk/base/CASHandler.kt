// Stands in for the CAS SDK's task scheduler (com.velvovik.sdk.base.CASHandler): every task runs on the main looper.
package com.velvovik.sdk.base

import android.os.Handler
import android.os.Looper
import com.velvovik.internal.services.CoreServices

object CASHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun main(task: Runnable) = main(0, task)

    fun main(delay: Int, task: Runnable) {
        handler.postDelayed(task, delay.toLong())
    }

    fun post(task: Runnable) = main(0, task)

    fun post(delay: Int, task: Runnable): CASJob {
        val job = task as? CASJob ?: Job(task)
        job.setThread(handler)
        handler.postDelayed(job, delay.toLong())
        return job
    }

    fun isNetworkConnected() = CoreServices.networkMonitor.isConnected

    private class Job(private val task: Runnable) : CASJob {
        private var thread: Handler? = null
        override val isActive get() = thread != null
        override fun run() {
            thread = null
            task.run()
        }
        override fun cancel() {
            thread?.removeCallbacks(this)
            thread = null
        }
        override fun getThread() = thread
        override fun setThread(thread: Handler?) {
            this.thread = thread
        }
    }
}
