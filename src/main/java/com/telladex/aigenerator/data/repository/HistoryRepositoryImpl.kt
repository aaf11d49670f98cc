/*
 * Stores prompt history through historyDao and mirrors it in a StateFlow. Construction, adding and
 * clearing each launch a background refresh that rereads every prompt and emits the list under a
 * mutex, so refreshes run one at a time.
 */
package com.telladex.aigenerator.data.repository

import com.telladex.aigenerator.data.db.dao.HistoryDao
import com.telladex.aigenerator.data.db.entities.HistoryPromptEntity
import com.telladex.aigenerator.domain.entities.PromptHistory
import com.telladex.aigenerator.domain.repositories.HistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HistoryRepositoryImpl(
    private val historyDao: HistoryDao
) : HistoryRepository {

    private val flow = MutableStateFlow(PromptHistory(emptyList()))
    private val flowMutex = Mutex()

    init {
        updateFlow()
    }

    override val promptsHistoryFlow: StateFlow<PromptHistory>
        get() = flow

    override suspend fun getPromptsHistory(): PromptHistory {
        // The DAO order is reversed: if it returns [a, b, c], the history holds [c, b, a].
        return PromptHistory(prompts = historyDao.prompts().map { it.prompt }.reversed())
    }

    override suspend fun addPromptToHistory(prompt: String) {
        // Blank or whitespace-only prompts cause no write and no refresh.
        if (prompt.isBlank()) return

        historyDao.insert(HistoryPromptEntity(prompt))
        updateFlow()
    }

    override suspend fun clearPromptsHistory() {
        historyDao.deleteAll()
        updateFlow()
    }

    /**
     * Each call makes a new IO scope, and no caller waits on the Job, so the flow changes after
     * the suspend function returns.
     */
    private fun updateFlow(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            flowMutex.withLock { flow.emit(getPromptsHistory()) }
        }
    }
}
