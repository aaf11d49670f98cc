/*
 * Closed set of gallery screen states; only Loaded carries data, the images to show.
 */
package com.telladex.aigenerator.presentation.screen_gallery

import com.telladex.aigenerator.domain.entities.ImageData

sealed class UiState {

    object Idle : UiState()

    object Empty : UiState()

    object Loading : UiState()

    data class Loaded(val images: List<ImageData>) : UiState()

}
