/*
 * Holds one style choice; imageRes, title and isSelected are read-only aliases for drawable, model
 * and choose.
 */
package com.telladex.aigenerator.domain.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ItemTypesOfStyles(
    val type: TypeStyles,
    @DrawableRes val drawable: Int,
    @StringRes val model: Int,
    val choose: Boolean
) {
    val imageRes get() = drawable
    val title get() = model
    val isSelected get() = choose
}
