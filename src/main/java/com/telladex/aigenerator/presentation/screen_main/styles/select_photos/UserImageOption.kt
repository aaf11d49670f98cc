/*
 * Describes one image choice: camera, gallery, or a standard image path with a title.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

data class UserImageOption(
    val camera: Boolean = false,
    val gallery: Boolean = false,
    val standardImagePath: String? = null,
    val imageTitle: String? = null,
)
