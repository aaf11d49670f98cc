/*
 * Checks and starts the AppLovin SDK for the mediation layer. Verification rejects an empty or
 * wrong-length app ID and a manifest that already carries an AppLovin SDK key. initMain applies
 * privacy, configures the SDK instance from mediation settings and targeting options, stores it in
 * sdk, then starts initialization with this object as listener. That listener's callback reports
 * success through onInitialized. The debug and mute handlers write to sdk, so they rely on
 * initMain having assigned it.
 */
package com.velvovik.adapters.applovin

import android.content.Context
import android.content.pm.PackageManager
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.velvovik.adapters.applovin.AppLovinTargetingData
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationPrivacy
import com.cleversolutions.ads.android.CAS
import java.util.Calendar
import kotlin.reflect.KClass

abstract class AppLovinAdapterBase internal constructor(net: String)
    : MediationAdapter(net), AppLovinSdk.SdkInitializationListener {

    override val adapterVersion: String
        get() = "12.5.0.0"

    override val networkClass: KClass<*>
        get() = AppLovinFullscreenActivity::class

    override val requiredVersion: String
        get() = "12.5.0"

    override fun getVersionAndVerify() = AppLovinSdk.VERSION

    override fun getVerifyError(): String? {
        return when {
            appID.isEmpty() -> "AppId is empty"
            // Any ID whose length is not exactly 86 characters is rejected before initialization.
            appID.length != 86 -> "AppId is invalid"
            else -> null
        }
    }

    override fun getIntegrationError(context: Context): String? {
        // A failure to read the application metadata is only logged, and the check then reports no
        // error.
        try {
            val appContext = context.applicationContext
            val info = appContext.packageManager
                    .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            if (info.metaData.containsKey("applovin.sdk.key")) {
                return "The AppLovin SDK was integrated incorrectly." +
                        "\nPlease remove <meta-data> with 'applovin.sdk.key' name from the AndroidManifest.xml."
            }
        } catch (e: Throwable) {
            warning(e.toString())
        }
        return null
    }

    lateinit var sdk: AppLovinSdk

    override fun initMain() {
        // MAX mediation is chosen when the helper lists any ad unit IDs. That path uses the
        // activity as context, and otherwise the application context is used.
        val isMaxMediation = AppLovinHelper.maxAdUnitIds().isNotEmpty()
        val context = if (isMaxMediation) {
            contextService.activity
        } else contextService.context
        onUserPrivacyChanged(privacySettings)
        val instance = AppLovinSdk.getInstance(context)
        // A key already set on the instance must match appID. A mismatch ends initialization with
        // an error and skips all settings.
        if (!instance.sdkKey.isNullOrEmpty() && instance.sdkKey != appID) {
            onInitialized("Invalid App Id in manifest")
            return
        }
        val settings = instance.settings
        if (this.settings.debugMode) {
            settings.setVerboseLogging(true)
        }
        if (userID.isNotEmpty()) {
            settings.setUserIdentifier(userID)
        }
        settings.termsAndPrivacyPolicyFlowSettings.setEnabled(false)
        settings.setMuted(this.settings.mutedAdSounds)
        settings.isCreativeDebuggerEnabled = false
        settings.isLocationCollectionEnabled = CAS.targetingOptions.locationCollectionEnabled
        if (isMaxMediation) {
            try {
                // A failure in MAX setup is logged, and initialization continues.
                AppLovinHelper.initMax(instance)
            } catch (e: Throwable) {
                warning(e.toString())
            }
        }
        sdk = instance

        val targetOptions = CAS.targetingOptions
        val appLovinTargetData = AppLovinTargetingData.builder()
        // Gender 1 is male, 2 is female
        if (targetOptions.gender == 1) {
            appLovinTargetData.setGender(AppLovinTargetingData.Gender.MALE)
        } else if (targetOptions.gender == 2) {
            appLovinTargetData.setGender(AppLovinTargetingData.Gender.FEMALE)
        }
        appLovinTargetData.setKeywords(targetOptions.keywords?.toList())
        try {
            // Year of birth is the current calendar year minus the age, so age 30 in year Y gives
            // Y minus 30. A zero or negative age leaves it unset.
            if (targetOptions.age > 0) {
                appLovinTargetData.setYearOfBirth(
                    Calendar.getInstance().get(Calendar.YEAR) - targetOptions.age
                )
            }
        } catch (e: Throwable) {
            warning(e.toString())
        }

        val configBuilder = AppLovinSdkInitializationConfiguration
            .builder(appID, context)
            .setTargetingData(appLovinTargetData.build())

        // MAX mode names the max provider with the helper's ad unit IDs. Otherwise it names the
        // cas provider with the plugin version string.
        if (isMaxMediation) {
            configBuilder.setMediationProvider("max").setAdUnitIds(AppLovinHelper.maxAdUnitIds())
        } else {
            configBuilder.setMediationProvider("cas").setPluginVersion("12.5.0.0")
        }

        instance.initialize(configBuilder.build(), this)
    }

    override fun onUserPrivacyChanged(privacy: MediationPrivacy) {
        val context = contextService.context
        // Each consent flag is read for the AppLovin network and applied only when non-null, so
        // unknown values are left untouched.
        privacySettings.hasConsentGDPR("AppLovin")?.let {
            AppLovinPrivacySettings.setHasUserConsent(it, context)
        }
        privacySettings.isOutSaleCCPA("AppLovin")?.let {
            AppLovinPrivacySettings.setDoNotSell(it, context)
        }
        privacySettings.isAppliesCOPPA("AppLovin")?.let {
            AppLovinHelper.setIsAgeRestrictedUser(it, context)
        }
    }

    override fun onDebugModeChanged(enabled: Boolean) {
        sdk.settings.setVerboseLogging(enabled)
    }

    override fun onMuteAdSoundsChanged(muted: Boolean) {
        sdk.settings.setMuted(muted)
    }

    /**
     * The SDK calls this when initialization finishes. The configuration is ignored, and success
     * is always reported.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        onInitialized()
    }
}
