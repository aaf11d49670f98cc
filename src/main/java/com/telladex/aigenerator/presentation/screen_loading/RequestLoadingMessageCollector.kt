/*
 * Turns each loading message variant into display text and writes it to the fragment's binding,
 * logging every message first.
 */
package com.telladex.aigenerator.presentation.screen_loading

import android.util.Log
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiLoadingMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each incoming loading message in the "AI is working" text view.
 */
internal class RequestLoadingMessageCollector(
    private val fragment: RequestLoadingFragment,
) : FlowCollector<AiLoadingMessage> {
    /**
     * Collection must happen on the main thread, because this sets a view's text.
     */
    override suspend fun emit(value: AiLoadingMessage) {
        Log.d("tag_new_api", "New message: $value")
        // Used as an expression with no else branch, this when must cover every AiLoadingMessage
        // subtype, so a new subtype needs its own branch here.
        fragment.binding.tvAiIsWorking.text = when (value) {
            is AiLoadingMessage.Loading -> fragment.getString(fragment.request.generatingTextRes())
            is AiLoadingMessage.Retrying -> fragment.getString(R.string.retrying_ph, value.attempt)
            is AiLoadingMessage.RandomMessage -> value.msg
            is AiLoadingMessage.ItWillTakeLonger -> fragment.getString(R.string.it_will_take_longer)
            is AiLoadingMessage.AlmostDone -> fragment.getString(R.string.almost_done)
        }
    }
}
