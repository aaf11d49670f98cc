/*
 * Holds the four values a style result screen receives: two image paths, a style id and a group
 * name. It converts them to and from a Bundle and a SavedStateHandle under the same four
 * snake_case keys. Each writer pairs with a reader that expects exactly the keys it puts, so
 * changing a key in one place alone breaks the round trip. Both readers throw
 * IllegalArgumentException on a missing key or a null value instead of falling back to a default.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All four properties are non-null and have no defaults, so every caller must supply each one.
 */
data class StyleResultFragmentArgs(
    val pathGeneratedImage: String,
    val pathSourceImage: String,
    val styleId: Int,
    val groupName: String
) : NavArgs {
    
    /**
     * Builds a new Bundle on every call, so changes to the returned Bundle never reach this
     * object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path_generated_image", this.pathGeneratedImage)
        result.putString("path_source_image", this.pathSourceImage)
        result.putInt("style_id", this.styleId)
        result.putString("group_name", this.groupName)
        return result
    }

    /**
     * Writes through the indexed set operator, so styleId is stored boxed; fromSavedStateHandle
     * reads it back as Int? for that reason.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["path_generated_image"] = this.pathGeneratedImage
        result["path_source_image"] = this.pathSourceImage
        result["style_id"] = this.styleId
        result["group_name"] = this.groupName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StyleResultFragmentArgs {
            // Set before any read, so that unparcelling the Bundle resolves classes through this
            // class's loader.
            bundle.classLoader = StyleResultFragmentArgs::class.java.classLoader
            val __pathGeneratedImage : String?
            if (bundle.containsKey("path_generated_image")) {
                __pathGeneratedImage = bundle.getString("path_generated_image")
                // Catches a key that is present but holds null, such as after
                // putString("path_generated_image", null). That case is reported separately from a
                // missing key.
                if (__pathGeneratedImage == null) {
                    throw IllegalArgumentException("Argument \"path_generated_image\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path_generated_image\" is missing and does not have an android:defaultValue")
            }
            val __pathSourceImage : String?
            if (bundle.containsKey("path_source_image")) {
                __pathSourceImage = bundle.getString("path_source_image")
                if (__pathSourceImage == null) {
                    throw IllegalArgumentException("Argument \"path_source_image\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path_source_image\" is missing and does not have an android:defaultValue")
            }
            val __styleId : Int
            // An int cannot be null, so only presence is checked here. Bundle.getInt returns 0
            // when the key holds a value of another type, so such a value passes through as style
            // 0.
            if (bundle.containsKey("style_id")) {
                __styleId = bundle.getInt("style_id")
            } else {
                throw IllegalArgumentException("Required argument \"style_id\" is missing and does not have an android:defaultValue")
            }
            val __groupName : String?
            if (bundle.containsKey("group_name")) {
                __groupName = bundle.getString("group_name")
                if (__groupName == null) {
                    throw IllegalArgumentException("Argument \"group_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_name\" is missing and does not have an android:defaultValue")
            }
            // Each throw above leaves the method, so every nullable local reaching this line is
            // non-null and smart-casts to the constructor's non-null parameters.
            return StyleResultFragmentArgs(__pathGeneratedImage, __pathSourceImage, __styleId, __groupName)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StyleResultFragmentArgs {
            val __pathGeneratedImage : String?
            if (savedStateHandle.contains("path_generated_image")) {
                __pathGeneratedImage = savedStateHandle["path_generated_image"]
                if (__pathGeneratedImage == null) {
                    throw IllegalArgumentException("Argument \"path_generated_image\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path_generated_image\" is missing and does not have an android:defaultValue")
            }
            val __pathSourceImage : String?
            if (savedStateHandle.contains("path_source_image")) {
                __pathSourceImage = savedStateHandle["path_source_image"]
                if (__pathSourceImage == null) {
                    throw IllegalArgumentException("Argument \"path_source_image\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path_source_image\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, styleId is read as a nullable Int. An explicitly stored null can
            // therefore be detected and rejected rather than becoming 0.
            val __styleId : Int?
            if (savedStateHandle.contains("style_id")) {
                __styleId = savedStateHandle["style_id"]
                if (__styleId == null) {
                    throw IllegalArgumentException("Argument \"style_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"style_id\" is missing and does not have an android:defaultValue")
            }
            val __groupName : String?
            if (savedStateHandle.contains("group_name")) {
                __groupName = savedStateHandle["group_name"]
                if (__groupName == null) {
                    throw IllegalArgumentException("Argument \"group_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_name\" is missing and does not have an android:defaultValue")
            }
            // Uses the same argument order as the constructor and fromBundle, so both readers
            // produce equal objects from the same four values.
            return StyleResultFragmentArgs(__pathGeneratedImage, __pathSourceImage, __styleId, __groupName)
        }
    }
}
