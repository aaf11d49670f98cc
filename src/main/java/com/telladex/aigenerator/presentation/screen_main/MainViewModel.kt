/*
 * Gives the main screen its subscription state as LiveData and forwards rating to the repository's
 * Google Play flow. The activity is passed on each call, so this class holds none.
 */
package com.telladex.aigenerator.presentation.screen_main

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.telladex.aigenerator.domain.repositories.RateAppRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository

class MainViewModel(
    private val rateAppRepository: RateAppRepository,
    subsRepository: SubscriptionRepository,
) : ViewModel() {

    val hasSub = subsRepository.hasSubFlow.asLiveData()

    fun rateApp(activity: Activity) = rateAppRepository.showGooglePlayFlow(activity)
}
