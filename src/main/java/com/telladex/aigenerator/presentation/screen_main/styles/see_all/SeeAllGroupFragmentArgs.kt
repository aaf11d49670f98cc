/*
 * Carries one required "chooseGroup" string to a navigation destination, converting it to and from
 * a Bundle or a SavedStateHandle under that same key. Each reader either returns a non-null value
 * or throws IllegalArgumentException, so a missing or null argument is caught when the arguments
 * are read.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.see_all

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SeeAllGroupFragmentArgs(
    val chooseGroup: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("chooseGroup", this.chooseGroup)
        return result
    }

    /**
     * Writes the same "chooseGroup" key that toBundle uses, so fromSavedStateHandle can read back
     * what this stores.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("chooseGroup", this.chooseGroup)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeAllGroupFragmentArgs {
            // Sets the class loader before any read so the bundle's contents are resolved with
            // this app's classes.
            bundle.classLoader = SeeAllGroupFragmentArgs::class.java.classLoader
            val __chooseGroup : String?
            if (bundle.containsKey("chooseGroup")) {
                __chooseGroup = bundle.getString("chooseGroup")
                // A key that is present but holds null is rejected, just like a missing key.
                if (__chooseGroup == null) {
                    throw IllegalArgumentException("Argument \"chooseGroup\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chooseGroup\" is missing and does not have an android:defaultValue")
            }
            return SeeAllGroupFragmentArgs(__chooseGroup)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SeeAllGroupFragmentArgs {
            val __chooseGroup : String?
            if (savedStateHandle.contains("chooseGroup")) {
                __chooseGroup = savedStateHandle["chooseGroup"]
                // The same null check as fromBundle, so both paths enforce one rule.
                if (__chooseGroup == null) {
                    throw IllegalArgumentException("Argument \"chooseGroup\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chooseGroup\" is missing and does not have an android:defaultValue")
            }
            return SeeAllGroupFragmentArgs(__chooseGroup)
        }
    }
}
