/*
 * A single case carries the picked image as a URI string.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

sealed interface SelectPhotoState

class ReceivedImagePath(val imageUriPath: String) : SelectPhotoState
