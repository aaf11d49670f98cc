/*
 * Supplies the one navigation action, with no arguments, from the full-size image screen to main.
 */
package com.telladex.aigenerator.presentation.screen_gallery.full_size

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.telladex.aigenerator.R

class ImageFullSizeFragmentDirections private constructor() {

    companion object {
        /**
         * Builds a new directions object on each call.
         */
        fun actionImageToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_image_to_main)
    }
}
