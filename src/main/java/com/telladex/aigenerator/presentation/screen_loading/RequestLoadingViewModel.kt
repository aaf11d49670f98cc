/*
 * Drives one generation request and the progress shown while it runs. load starts three concurrent
 * IO jobs: one runs the request use case and posts Loaded or Failed, one posts a rising Loading
 * percent, and one cycles status messages into the flow the use case also writes to. The request
 * job stops the percent job before posting its result. cancelPreviousLoading stops all three and
 * resets both outputs to their starting values.
 */
package com.telladex.aigenerator.presentation.screen_loading

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telladex.aigenerator.domain.entities.AiLoadingMessage
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.AiResult
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.domain.use_cases.DoRequestUseCase
import com.telladex.aigenerator.presentation._common.BaseViewModel
import com.telladex.aigenerator.utils.LOADING_DELAY_FOR_NON_SUBSCRIBERS
import com.telladex.aigenerator.utils.LOADING_TIMEOUT
import com.telladex.aigenerator.utils.ext.isFullyLoaded
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.yield

class RequestLoadingViewModel(
    private val doRequestUseCase: DoRequestUseCase,
    private val subsRepository: SubscriptionRepository
) : BaseViewModel() {

    /**
     * Starts as Idle and is only changed through BaseViewModel's postValue and setToDefault.
     */
    val uiState: LiveData<UiState> = MutableLiveData(UiState.Idle)

    /**
     * Passed into the use case and also written by the message job, so both feed one flow and only
     * the latest value is kept.
     */
    private val _loadingMessages = MutableStateFlow<AiLoadingMessage>(AiLoadingMessage.Loading)
    val loadingMessages: StateFlow<AiLoadingMessage> = _loadingMessages

    /**
     * The first two entries always lead each cycle, because shufflePartial(2) keeps them in place.
     */
    private val statusMessages = listOf(
        "Breathe life into your ideas!",
        "Crafting your unique masterpiece...",
        "Hang tight, your art is on the way!",
        "Almost there! Adding the final touches...",
        "Dive into creativity with our AI!",
        "Love your art? Subscribe for unlimited creations!",
        "Your masterpiece is just around the corner!",
        "Feel the magic of AI art!",
        "Stay tuned! Your artwork is nearly done!",
        "Don't miss out! Subscription unlocks more possibilities!"
    )

    /**
     * load replaces these handles without cancelling what they held, so cancelPreviousLoading must
     * run before a new load to stop the old jobs.
     */
    private var jobLoading: Job? = null
    private var jobUpdatingPercent: Job? = null
    private var jobPostRandomMessage: Job? = null

    suspend fun isPaywallFullyLoaded(): Boolean {
        val paywall = subsRepository.getPaywall()
        // A missing paywall counts as not loaded.
        return paywall?.isFullyLoaded() ?: false
    }

    fun load(
        aiRequest: AiRequest,
        continueRequest: suspend () -> Boolean
    ) {
        jobLoading = launchNewIOJob {
            Log.d("tag_vm", "jobLoading start")

            val result = doRequestUseCase.execute(
                aiRequest,
                _loadingMessages,
                continueRequest
            )

            // yield throws if this job was cancelled during the request, so a cancelled load never
            // posts a stale result.
            yield()
            Log.d("tag_vm", "jobLoading 1")

            if (subsRepository.hasSub().not()) {
                delay(LOADING_DELAY_FOR_NON_SUBSCRIBERS)
            }

            Log.d("tag_vm", "jobLoading 2")

            yield()

            Log.d("tag_vm", "jobLoading 3")

            // Stopping the percent job first keeps a late Loading(percent) from overwriting the
            // final state.
            jobUpdatingPercent?.cancel()

            postResult(result = result)
        }

        jobUpdatingPercent = launchNewIOJob {
            Log.d("tag_vm", "jobUpdatingPercent start")

            // Integer division: a timeout of 30000 ms would give 300 ms per step, so about 99
            // steps reach the cap.
            val stepTime = LOADING_TIMEOUT / 100L
            var percent = 0

            while (true) {
                Log.d("tag_vm", "jobUpdatingPercent percent : $percent")
                postValue(uiState, UiState.Loading(percent))
                delay(stepTime)
                // Capped at 99, so 100 is never shown; 99 keeps being posted until this job is
                // cancelled.
                if (percent < 99) percent++
                yield()
            }
        }

        jobPostRandomMessage = launchNewIOJob {
            Log.d("tag_vm", "jobUpdatingPercent start")

            // Shuffled once per load, so the same order repeats on every pass of the loop.
            val list = statusMessages.shufflePartial(2)

            while (true) {
                list.forEach {
                    // Each message appears 2.5 s after the previous one, and the list repeats
                    // until the job is cancelled.
                    delay(2500L)
                    yield()
                    _loadingMessages.emit(AiLoadingMessage.RandomMessage(it))
                }
            }
        }
    }

    private fun postResult(result: AiResult) {
        postValue(
            uiState,
            when (result) {
                is AiResult.Success -> UiState.Loaded(result)
                is AiResult.Error -> UiState.Failed(result)
            }
        )
    }

    fun cancelPreviousLoading() {
        Log.d("tag_vm", "cancelPreviousLoading")
        jobLoading?.cancel()
        jobUpdatingPercent?.cancel()
        jobPostRandomMessage?.cancel()
        setToDefault(uiState)
        // tryEmit on a MutableStateFlow always succeeds, so this works outside a coroutine.
        _loadingMessages.tryEmit(AiLoadingMessage.Loading)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("tag_vm", "onCleared()")
    }

    // Keeps the first preserveCount items in place and shuffles the rest
    private fun <T> List<T>.shufflePartial(preserveCount: Int): List<T> {
        // Returns the receiver itself when nothing can be shuffled.
        if (preserveCount >= size) return this

        val part1 = subList(0, preserveCount)
        // For ten items with preserveCount 2, items 0 and 1 stay first and the other eight are
        // shuffled behind them.
        val part2 = subList(preserveCount, size).shuffled()

        val result = ArrayList<T>(size)
        result.addAll(part1)
        result.addAll(part2)

        return result
    }

}
