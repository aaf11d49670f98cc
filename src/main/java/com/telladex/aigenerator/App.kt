/*
 * Sets up app-wide services only in the app's main process, then starts Koin with the app module
 * and WorkManager factory, initializes the subscription repository, applies and fetches remote
 * config, and sets up Facebook logging. It also tracks whether an interstitial or rewarded ad is
 * on screen. Tenjin is set up separately, by calling initializeTenjin.
 */
package com.telladex.aigenerator

import android.app.Application
import android.content.Context
import android.os.Process
import com.telladex.aigenerator.di.appModule
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.utils.SubscribeLogger
import com.telladex.aigenerator.utils.firebase.FireConfig
import com.tenjin.android.TenjinSDK
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin

class App : Application() {
    var isInterShowing = false
    var isRewardShowing = false

    companion object {
        /**
         * Assigned only in the main process, so reading it in any other process throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    /**
     * True when either ad flag is set.
     */
    val isAdShowing: Boolean
        get() = isInterShowing || isRewardShowing

    override fun onCreate() {
        super.onCreate()

        // Any process whose name differs from the package name returns here, skipping all setup
        // below and leaving instance unassigned.
        if (isDifferentProcess()) return
        instance = this

        startKoin {
            androidContext(this@App)
            workManagerFactory()
            modules(appModule)
        }
        // Needs Koin to be started first, or the lookup fails.
        getKoinScope().get<SubscriptionRepository>().init()
        // Defaults are applied before the fetch, so config values exist before any fetch
        // completes.
        FireConfig.setDefaults()
        FireConfig.fetch()

        initializeFacebook()
    }

    private fun initializeFacebook() {
        SubscribeLogger.initFacebook(this)
    }

    /**
     * Each call gets the SDK with the key from resources, sets Google Play as the store and
     * connects.
     */
    fun initializeTenjin() {
        val instance = TenjinSDK.getInstance(this, getString(R.string.tenjin_api_key))
        instance.setAppStore(TenjinSDK.AppStoreType.googleplay)
        instance.connect()
    }

    private fun isDifferentProcess(): Boolean {
        // When the process name can't be found, null never equals packageName, so the process
        // counts as different.
        return packageName != myProcessName()
    }

    private fun myProcessName(): String? {
        val myPid = Process.myPid()
        // Returns null if the service is unavailable or no running process matches this pid.
        return (getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager)
            ?.runningAppProcesses
            ?.filterNotNull()
            ?.firstOrNull { it.pid == myPid }
            ?.processName
    }
}
