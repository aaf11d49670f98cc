/*
 * Declares subscription access: the subscribed state as a StateFlow and as a direct getter, init
 * and refresh calls, paywall loading, and purchase and restore calls that each return a
 * MutableStateFlow of status values.
 */
package com.telladex.aigenerator.domain.repositories

import android.app.Activity
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SubscriptionRepository {

    val hasSubFlow: StateFlow<Boolean>

    fun hasSub(): Boolean

    fun updateInfo()

    fun restoreUserPurchases(): MutableStateFlow<RestoreStatus>

    fun arePaywallsFullyLoaded() : Boolean

    suspend fun getPaywall(): CaltaliaPaywall?

    fun buy(
        activity: Activity,
        caltaliaProduct: CaltaliaProduct,
    ): MutableStateFlow<PurchaseStatus>

    fun init()

}
