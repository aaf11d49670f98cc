/*
 * Holds two required navigation arguments, a style id and a group name, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "style_id" and "group_name". The to methods
 * write both keys. The from factories read them back and throw IllegalArgumentException when a key
 * is absent or holds null. Writer and reader must therefore use the same key strings.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectStyleGroupFragmentArgs(
    val styleId: Int,
    val groupName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("style_id", this.styleId)
        result.putString("group_name", this.groupName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["style_id"] = this.styleId
        result["group_name"] = this.groupName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectStyleGroupFragmentArgs {
            bundle.classLoader = SelectStyleGroupFragmentArgs::class.java.classLoader
            val __style_id : Int
            if (bundle.containsKey("style_id")) {
                // Checking containsKey first matters because getInt returns 0 for an absent key,
                // which would otherwise pass silently as a style id of 0.
                __style_id = bundle.getInt("style_id")
            } else {
                throw IllegalArgumentException("Required argument \"style_id\" is missing and does not have an android:defaultValue")
            }
            val __group_name : String?
            if (bundle.containsKey("group_name")) {
                __group_name = bundle.getString("group_name")
                // The key can be present yet map to null, so its presence alone does not prove the
                // group name is usable.
                if (__group_name == null) {
                    throw IllegalArgumentException("Argument \"group_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_name\" is missing and does not have an android:defaultValue")
            }
            return SelectStyleGroupFragmentArgs(__style_id, __group_name)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectStyleGroupFragmentArgs {
            val __style_id : Int?
            if (savedStateHandle.contains("style_id")) {
                // The handle holds untyped values, so the stored value is read as a nullable Int
                // and a null is rejected here.
                __style_id = savedStateHandle["style_id"]
                if (__style_id == null) {
                    throw IllegalArgumentException("Argument \"style_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"style_id\" is missing and does not have an android:defaultValue")
            }
            val __group_name : String?
            if (savedStateHandle.contains("group_name")) {
                __group_name = savedStateHandle["group_name"]
                if (__group_name == null) {
                    throw IllegalArgumentException("Argument \"group_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_name\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, since every null or missing path above
            // has already thrown.
            return SelectStyleGroupFragmentArgs(__style_id, __group_name)
        }
    }
}
