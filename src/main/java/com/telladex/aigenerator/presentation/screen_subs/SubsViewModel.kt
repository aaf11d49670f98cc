/*
 * Drives the subscription screen: it loads the paywall, runs purchases and restores through
 * SubscriptionRepository, and maps their status flows into one BillingState StateFlow for the
 * screen. A failed purchase falls through to a restore attempt, so buy can end in
 * SuccessfulSubscription or in a restore outcome. Failed or expired restores show a brief state
 * and then return to Initial.
 */
package com.telladex.aigenerator.presentation.screen_subs

import android.app.Activity
import android.util.Log

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.caltalia.sdk.domain.CaltaliaProduct
import com.telladex.aigenerator.domain.repositories.Error
import com.telladex.aigenerator.domain.repositories.ErrorPurchase
import com.telladex.aigenerator.domain.repositories.ExpiredSubscription
import com.telladex.aigenerator.domain.repositories.PurchaseStarted
import com.telladex.aigenerator.domain.repositories.RestoreStarted
import com.telladex.aigenerator.domain.repositories.Success
import com.telladex.aigenerator.domain.repositories.SuccessPurchase
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation._common.BaseViewModel
import com.telladex.aigenerator.utils.ext.isFullyLoaded

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class SubsViewModel(private val repository: SubscriptionRepository) : BaseViewModel() {

    /**
     * Starts at Initial; because a StateFlow skips a value equal to the current one, setting the
     * same outcome twice, such as Restored, gives no new emission.
     */
    private val _state = MutableStateFlow<BillingState>(Initial)
    val state = _state.asStateFlow()

    /**
     * Collected from the repository flow only while the LiveData has active observers.
     */
    val hasSub = repository.hasSubFlow.asLiveData()

    /**
     * Suspends in the caller's scope; a missing paywall and one that is not fully loaded both end
     * in FailedToLoad, so Loaded only ever holds a fully loaded paywall.
     */
    suspend fun initPaywall() {
        val paywall = repository.getPaywall()
        if (paywall == null) {
            _state.value = FailedToLoad
        } else {
            if (paywall.isFullyLoaded()) {
                _state.value = Loaded(paywall)
            } else {
                _state.value = FailedToLoad
            }
        }
    }

    fun updateInfo() {
        Log.i("tag_user_sub", "SubsViewModel updateInfo")
        repository.updateInfo()
    }


    fun buy(activity: Activity, product: CaltaliaProduct) {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared; collectLatest
        // cancels handling of a status when a newer one arrives.
        viewModelScope.launch {
            repository.buy(activity, product).collectLatest { purchaseStatus ->
                when (purchaseStatus) {
                    PurchaseStarted -> {
                        // пока что не требуется
                    }

                    ErrorPurchase -> {
                        // a failed purchase may still have gone through, so try restoring
                        restorePurchases()
                    }

                    SuccessPurchase -> {
                        _state.value = SuccessfulSubscription
                    }
                }
            }
        }
    }


    fun restorePurchases() {
        // Each call starts its own collection, so the call from the purchase-error branch runs
        // alongside the purchase flow rather than replacing it.
        viewModelScope.launch {
            repository.restoreUserPurchases()
                .collectLatest { restoreStatus ->
                    when (restoreStatus) {
                        is RestoreStarted -> {}
                        is Success -> {
                            _state.value = Restored
                        }

                        is ExpiredSubscription -> {
                            _state.value = NoActiveSubscription
                            yield() // lets the screen see the message before the reset, or the StateFlow conflates it away
                            _state.value = Initial
                        }

                        is Error -> {
                            // Set and then reset to Initial, so the screen sees a one-off error
                            // rather than a lasting state.
                            _state.value = RestoreError
                            yield()
                            _state.value = Initial
                        }
                    }
                }
        }
    }
}
