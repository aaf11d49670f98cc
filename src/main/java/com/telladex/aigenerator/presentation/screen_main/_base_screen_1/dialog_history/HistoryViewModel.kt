/*
 * Reads and writes the prompt history through HistoryRepository on background jobs. It publishes
 * the result as UiState through userPrompts for the history dialog.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telladex.aigenerator.domain.repositories.HistoryRepository
import com.telladex.aigenerator.presentation._common.BaseViewModel

class HistoryViewModel(private val historyRepository: HistoryRepository) : BaseViewModel() {

    /**
     * Exposed as read-only LiveData. Values are posted through the base class helper.
     */
    val userPrompts: LiveData<UiState> = MutableLiveData<UiState>()

    fun load() {
        launchNewIOJob {
            postValue(userPrompts, UiState.Loading)
            update()
        }
    }

    /**
     * Only stores the prompt. userPrompts is not refreshed.
     */
    fun savePromptIntoHistory(prompt: String) {
        launchNewIOJob { historyRepository.addPromptToHistory(prompt) }
    }

    fun clearAllPrompts() {
        launchNewIOJob {
            historyRepository.clearPromptsHistory()
            // Posted after the history is cleared, so the reload in update sees the emptied
            // history and ends in Empty.
            postValue(userPrompts, UiState.Loading)
            update()
        }
    }

    private suspend fun update() {
        val history = historyRepository.getPromptsHistory()
        when {
            history.prompts.isEmpty() -> {
                postValue(userPrompts, UiState.Empty)
            }

            history.prompts.isNotEmpty() -> {
                postValue(userPrompts, UiState.Loaded(history.prompts))
            }
        }

    }

}
