/*
 * Carries BillingFragment's single required "previousScreen" string between a navigation Bundle or
 * SavedStateHandle and a typed data class. toBundle and toSavedStateHandle write it under the key
 * "previousScreen", and fromBundle and fromSavedStateHandle read it back under that same key, so
 * the key must match in all four places. Both readers throw IllegalArgumentException when the key
 * is missing or holds null.
 */
package com.telladex.aigenerator.presentation.screen_subs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Класс для типобезопасного доступа к аргументам,
 * используемым для навигации в графе из [BillingFragment].
 */
data class BillingFragmentArgs(
    val previousScreen: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("previousScreen", this.previousScreen)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("previousScreen", this.previousScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillingFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = BillingFragmentArgs::class.java.classLoader
            val __previousScreen : String?
            if (bundle.containsKey("previousScreen")) {
                __previousScreen = bundle.getString("previousScreen")
                // A key that is present but holds null is rejected like a missing key, so a
                // constructed instance never has a null previousScreen.
                if (__previousScreen == null) {
                    throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
            }
            return BillingFragmentArgs(__previousScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillingFragmentArgs {
            val __previousScreen : String?
            if (savedStateHandle.contains("previousScreen")) {
                // The indexing read is typed as String? by the declaration above, so a stored null
                // reaches the null check below instead of failing here.
                __previousScreen = savedStateHandle["previousScreen"]
                if (__previousScreen == null) {
                    throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
            }
            return BillingFragmentArgs(__previousScreen)
        }
    }
}
