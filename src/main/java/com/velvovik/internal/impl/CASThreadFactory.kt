/*
 * Delegates thread creation to the default factory and only renames each thread with a sequential
 * number.
 */
package com.velvovik.internal.impl

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class CASThreadFactory : ThreadFactory {
    private val defaultFactory = Executors.defaultThreadFactory()
    private val threadCounter = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        val thread = defaultFactory.newThread(runnable)
        // The first thread gets suffix 1, and the atomic counter keeps names distinct across
        // concurrent callers.
        thread.name = "CASHandler-${threadCounter.incrementAndGet()}"
        return thread
    }
}
