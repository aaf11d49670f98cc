/*
 * Carries the three arguments of the selected-image screen (image path, group name, style id) and
 * converts them to and from a Bundle or a SavedStateHandle. The writers and readers share the keys
 * "image_path", "group_name" and "style_id", so a key renamed in only one method breaks the round
 * trip. Every reader demands all three keys and throws IllegalArgumentException rather than
 * supplying a default.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.selected_image

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectedImageFragmentArgs(
  val imagePath: String,
  val groupName: String,
  val styleId: Int
) : NavArgs {
  /**
   * Writes each field under its shared key; fromBundle reads this shape back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("image_path", this.imagePath)
    result.putString("group_name", this.groupName)
    result.putInt("style_id", this.styleId)
    return result
  }

  /**
   * Builds a handle holding the same three entries, so fromSavedStateHandle can rebuild equal
   * arguments from it.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["image_path"] = this.imagePath
    result["group_name"] = this.groupName
    result["style_id"] = this.styleId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectedImageFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = SelectedImageFragmentArgs::class.java.classLoader
      val __imagePath : String?
      if (bundle.containsKey("image_path")) {
        __imagePath = bundle.getString("image_path")
        // A key present with a null string is rejected just like a missing key, so imagePath stays
        // non-null.
        if (__imagePath == null) {
          throw IllegalArgumentException("Argument \"image_path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_path\" is missing and does not have an android:defaultValue")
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
      val __styleId : Int
      // Only presence is checked, because getInt returns a primitive and cannot yield null.
      if (bundle.containsKey("style_id")) {
        __styleId = bundle.getInt("style_id")
      } else {
        throw IllegalArgumentException("Required argument \"style_id\" is missing and does not have an android:defaultValue")
      }
      return SelectedImageFragmentArgs(__imagePath, __groupName, __styleId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectedImageFragmentArgs {
      val __imagePath : String?
      if (savedStateHandle.contains("image_path")) {
        __imagePath = savedStateHandle["image_path"]
        if (__imagePath == null) {
          throw IllegalArgumentException("Argument \"image_path\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_path\" is missing and does not have an android:defaultValue")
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
      val __styleId : Int?
      if (savedStateHandle.contains("style_id")) {
        // Handle values are stored as objects, so an Int entry can still be null here, unlike in
        // the Bundle path.
        __styleId = savedStateHandle["style_id"]
        if (__styleId == null) {
          throw IllegalArgumentException("Argument \"style_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"style_id\" is missing and does not have an android:defaultValue")
      }
      // By this point every value has passed its null check, so the constructor receives non-null
      // arguments.
      return SelectedImageFragmentArgs(__imagePath, __groupName, __styleId)
    }
  }
}
