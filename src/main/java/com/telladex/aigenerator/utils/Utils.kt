/*
 * Shared timing constants, a coroutine launcher that runs a fragment's block only while that
 * fragment is resumed, and a link opener that delegates to openUrl.
 */
package com.telladex.aigenerator.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telladex.aigenerator.utils.ext.openUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Timings, in milliseconds
const val TOTAL_SPLASH_PROGRESS_DELAY = 5_000L
const val TOTAL_APPLYING_SETTINGS_PROGRESS_DELAY = 5_000L
const val LOADING_TIMEOUT = 60_000
const val LOADING_DELAY_FOR_NON_SUBSCRIBERS = 3_000L

@Suppress("DEPRECATION")
fun Fragment.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launchWhenResumed(block)

fun openLink(context: Context, url: String) = context.openUrl(url)
