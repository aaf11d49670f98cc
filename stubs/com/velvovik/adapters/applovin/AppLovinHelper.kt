// Stands in for the CAS AppLovin adapter's helpers (com.velvovik.adapters.applovin), and for the AppLovin 12 members
// the adapter calls that the served AppLovin 13.1.0 no longer has: accepted and dropped.
package com.velvovik.adapters.applovin

import android.content.Context
import com.applovin.sdk.AppLovinErrorCodes
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.velvovik.mediation.MediationAgent

internal object AppLovinHelper {
    fun maxAdUnitIds() = emptyList<String>()
    fun initMax(sdk: AppLovinSdk) {}
    fun setIsAgeRestrictedUser(restricted: Boolean, context: Context) {}

    fun notifyFailedToReceive(agent: MediationAgent, code: Int) =
        agent.onAdFailedToLoad("AppLovin error $code", if (code == AppLovinErrorCodes.NO_FILL) 3 else 0)
}

internal var AppLovinSdkSettings.isLocationCollectionEnabled: Boolean
    get() = false
    set(enabled) {}

internal fun AppLovinSdkInitializationConfiguration.Builder.setTargetingData(data: AppLovinTargetingData) = this

internal class AppLovinTargetingData private constructor() {
    enum class Gender { MALE, FEMALE }

    class Builder {
        fun setGender(gender: Gender) = this
        fun setKeywords(keywords: List<String>?) = this
        fun setYearOfBirth(year: Int) = this
        fun build() = AppLovinTargetingData()
    }

    companion object {
        fun builder() = Builder()
    }
}
