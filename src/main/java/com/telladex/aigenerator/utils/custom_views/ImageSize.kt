/*
 * Image aspect choices, each with a label, an icon, a Pro flag and the request string. Only
 * LANDSCAPE is Pro, and sizes lists every entry in declared order.
 */
package com.telladex.aigenerator.utils.custom_views

import androidx.annotation.DrawableRes
import com.telladex.aigenerator.R
import kotlinx.serialization.Serializable

@Serializable
enum class ImageSize(val sizeName: String, @DrawableRes val iconId: Int, val isPro: Boolean, val requestParameter: String) {
    SQUARE("1:1", R.drawable.ic_size_square, false, "square_hd"),
    PORTRAIT("3:4", R.drawable.ic_size_portrait, false, "portrait_4_3"),
    LANDSCAPE("4:3", R.drawable.ic_size_landscape, true, "landscape_4_3"),
}

val sizes = ImageSize.entries.toList()
