/*
 * Shows a loading screen and runs a watchdog coroutine tied to the view's lifecycle. After half a
 * second it reports a missing network. Otherwise, after a further timeoutMillis, it reports a
 * timeout, each time through a toast and onError. Subclasses call stop() to prevent either error.
 */
package com.telladex.aigenerator.presentation._common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentAnimationLoadBinding
import com.telladex.aigenerator.utils.ext.isOnline
import com.telladex.aigenerator.utils.ext.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loading screen that reports a network error or a timeout unless [stop] is called first.
 */
abstract class WaitFragment : BaseFragment() {
    private var _binding: FragmentAnimationLoadBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by stop() but read only after each delay, so a stop during a delay takes effect when it
     * ends.
     */
    private var stopped = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAnimationLoadBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textRes?.also { binding.tvDetails.setText(it) }

        // Cleared for each new view so an earlier stop() does not silence this one.
        stopped = false
        viewLifecycleOwner.lifecycleScope.launch {
            val startTime = System.currentTimeMillis()
            delay(500)
            if (stopped) return@launch

            if (!isOnline(requireContext())) {
                showNetworkError()
                // millisPassed here is about 500, the first delay.
                onError("No network", System.currentTimeMillis() - startTime)
                return@launch
            }

            delay(timeoutMillis)
            if (stopped) return@launch

            showTimeoutError()
            // With timeoutMillis 10000, millisPassed is about 10500, since both delays count.
            onError("Timeout", System.currentTimeMillis() - startTime)
        }
    }

    private fun showNetworkError() {
        requireContext().showToast(R.string.check_your_network)
    }

    private fun showTimeoutError() {
        requireContext().showToast("Timeout. ${getString(R.string.check_your_network)}")
    }

    /**
     * Empty, so back presses do nothing while waiting.
     */
    override fun onBackPressed() {}

    protected fun stop() {
        stopped = true
    }

    protected abstract val timeoutMillis : Long

    /**
     * Null leaves the layout's own details text.
     */
    protected abstract val textRes: Int?

    protected abstract fun onError(error: String, millisPassed: Long)
}
