/*
 * Exposes the prompt history both as an observable StateFlow and through a suspend getter, with
 * suspend calls to clear it or add one prompt.
 */
package com.telladex.aigenerator.domain.repositories

import com.telladex.aigenerator.domain.entities.PromptHistory
import kotlinx.coroutines.flow.StateFlow

interface HistoryRepository {

    val promptsHistoryFlow: StateFlow<PromptHistory>

    suspend fun getPromptsHistory() : PromptHistory

    suspend fun clearPromptsHistory()

    suspend fun addPromptToHistory(prompt: String)

}
