/*
 * Pairs an ImageSize with whether it is the selected choice.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.size_adapter

import com.telladex.aigenerator.utils.custom_views.ImageSize

data class SizeItem(val item: ImageSize, val selected: Boolean)
