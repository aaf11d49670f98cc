/*
 * Drives the splash screen's progress and start-up checks. loadAd runs a job that posts Loading
 * percents 0 to 99 to uiState and then Loaded, and the splash ad callback makes the remaining
 * steps wait a tenth as long. clearViewModel cancels that job and posts Idle. The other members
 * read policy, onboarding and subscription flags, and start preloading style images on
 * viewModelScope.
 */
package com.telladex.aigenerator.presentation.screen_splash

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telladex.aigenerator.ads.AdManager
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation._common.BaseViewModel
import com.telladex.aigenerator.utils.TOTAL_SPLASH_PROGRESS_DELAY
import com.telladex.aigenerator.utils.ext.isFullyLoaded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class SplashViewModel(
    private val prefsRepository: SharedPrefsHelper,
    private val caltaliaRepository: SubscriptionRepository,
    private val aiStylesRepository: AiStylesRepository,
) : BaseViewModel() {

    private val _uiState: MutableLiveData<UiState> = MutableLiveData()
    val uiState: LiveData<UiState> = _uiState

    private var jobUpdatingPercent: Job? = null
    private var speedMultiplier: Int = 1

    /**
     * Проверка готов ли пейвол
     */
    suspend fun isPaywallFullyLoaded(): Boolean {
        //загрузка пейвола
        val paywall = caltaliaRepository.getPaywall()
        // The null check comes first, so isFullyLoaded is only called on a paywall that exists.
        return paywall != null && paywall.isFullyLoaded()
    }

    // Progress runs 10x faster once the splash ad is ready
    fun loadAd(adManager: AdManager) {
        // Resets the speed, so a repeated call runs at normal pace until the ad callback fires
        // again.
        speedMultiplier = 1

        adManager.waitForSplashAd {
            Log.d("tag_ads", "waitForSplashAd callback in vm")
            speedMultiplier = 10
        }

        jobUpdatingPercent = launchNewIOJob {
            val numberOfSteps = 100
            // Integer division: if the total were 5000 ms, each step would wait 50 ms, or 5 ms
            // once the multiplier is 10.
            val timeOfStep = TOTAL_SPLASH_PROGRESS_DELAY / numberOfSteps
            for (i in 0 until numberOfSteps) {
                _uiState.postValue(UiState.Loading(percent = i))
                // speedMultiplier is read on every step, so a callback arriving midway only
                // shortens the steps after it.
                delay(timeOfStep / speedMultiplier)
                yield()
            }
            _uiState.postValue(UiState.Loaded)
        }
    }

    /**
     * Проверяет, нажимал ли пользователь "Accept" на экране политики
     *
     * @return - нажата ли кнопка "Accept" на экране политики
     */
    val policyState: Boolean get() = prefsRepository.isPolicyAccepted()

    /**
     * Помечает, что пользователь принял политику конфиденциальности
     */
    fun acceptPolicy() = prefsRepository.setPolicyAccepted()

    val startScreensPassed: Boolean get() = prefsRepository.isStartScreensPassed()

    fun isUserHasSubscribe(): Boolean = caltaliaRepository.hasSub()

    fun clearViewModel() {
        // Stops the loop, so no later Loading or Loaded value follows the Idle state.
        jobUpdatingPercent?.cancel()
        _uiState.postValue(UiState.Idle)
    }

    fun preloadImagesForStyles() {
        viewModelScope.launch(Dispatchers.IO) {
            aiStylesRepository.preloadImagesForStyles()
        }
    }
}
