/*
 * Models splash progress as idle, loading with a percent, or loaded.
 */
package com.telladex.aigenerator.presentation.screen_splash

sealed class UiState {
    object Idle : UiState()
    data class Loading(val percent: Int) : UiState()
    object Loaded : UiState()
}
