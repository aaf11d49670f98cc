/*
 * Holds one photo-type choice with its drawable and string resource ids and a selection flag;
 * imageRes just returns image.
 */
package com.telladex.aigenerator.domain.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ItemTypesOfPhotos(
    val type: TypePhotos,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    val isSelected: Boolean
) {
    val imageRes get() = image
}
