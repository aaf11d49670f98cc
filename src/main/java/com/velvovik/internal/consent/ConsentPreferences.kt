/*
 * Reads consent values that a consent platform stores under IAB keys in the app's default
 * SharedPreferences. Raw values are mapped to small integers, booleans or strings. Each property
 * reads the preferences again on every access, so it reflects the latest write. Only the
 * SharedPreferences instance is cached, through a weak reference.
 */
package com.velvovik.internal.consent

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.velvovik.internal.services.CoreServices
import java.lang.ref.WeakReference

internal object ConsentPreferences {

    /**
     * Known platform SDK ids map to display names; any other id yields "Unknown Id: " followed by
     * the id.
     */
    fun getCmpName(id: Int) =
        when (id) {
            2 -> "SFBX"
            3 -> "Liveramp"
            5 -> "Usercentrics"
            6 -> "Sourcepoint Dialogue"
            7 -> "Didomi"
            10 -> "Quantcast Choices"
            21 -> "Traffective"
            28 -> "Onetrust / Cookiepro"
            31 -> "Consentmanager"
            35 -> "BurdaForward GmbH"
            76 -> "Sibbo"
            90 -> "Commanders Act"
            123 -> "Iubenda"
            171 -> "Viber Media"
            300 -> "Google UMP"
            303 -> "Impala"
            306 -> "mobile.de"
            309 -> "Kleinanzeigen"
            318 -> "Seven.One Entertainment"
            348 -> "Outfit7"
            397 -> "Autoscout24"
            else -> {
                "Unknown Id: $id"
            }
        }

    private var preferencesRef: WeakReference<SharedPreferences>? = null

    /**
     * If the weak reference has been cleared, the instance is fetched again from the application
     * context held by CoreServices.platform.
     */
    private val preferences: SharedPreferences
        get() {
            var result = preferencesRef?.get()
            if (result == null) {
                result = PreferenceManager.getDefaultSharedPreferences(
                    CoreServices.platform.context.applicationContext
                )
                preferencesRef = WeakReference(result)
            }
            return result
        }

    /**
     * 0 when the key is absent.
     */
    val cmpId get() = preferences.getInt("IABTCF_CmpSdkID", 0)

    val hasPurposeConsents get() = preferences.contains("IABTCF_PurposeConsents")

    val gdprApplies: Boolean?
        get() {
            // The default 5 makes an absent key, like any value other than 0 or 1, come back as
            // null.
            return when (preferences.getInt("IABTCF_gdprApplies", 5)) {
                0 -> false
                1 -> true
                else -> null
            }
        }

    // 1 when the third character is 'Y', 2 when it is 'N', otherwise 0
    val usPrivacyStatus: Int
        get() {
            // getOrNull avoids an exception on strings shorter than three characters; for "1YN-"
            // the third character is 'N', giving 2.
            return when (preferences.getString("IABUSPrivacy_String", null)?.getOrNull(2)) {
                'Y' -> 1
                'N' -> 2
                else -> 0
            }
        }

    val tcString: String?
        get() = preferences.getString("IABTCF_TCString", null)

    // 0 when not stored, 1 when the first purpose is '1', otherwise 2
    val purposeConsentStatus: Int
        get() {
            // An empty string has no first character, so it yields 0, the same as a missing key;
            // "0110" yields 2.
            return when (preferences.getString("IABTCF_PurposeConsents", null)?.firstOrNull()) {
                null -> 0
                '1' -> 1
                else -> 2
            }
        }

    /**
     * Same key as usPrivacyStatus, returned unparsed.
     */
    val usPrivacyString: String?
        get() = preferences.getString("IABUSPrivacy_String", null)
}
