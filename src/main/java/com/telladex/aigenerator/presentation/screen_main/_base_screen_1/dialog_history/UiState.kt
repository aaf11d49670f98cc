/*
 * Three states for a prompt list: loading, empty, or loaded prompts.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history

sealed class UiState {

    object Loading : UiState()

    object Empty : UiState()

    data class Loaded(val prompts: List<String>) : UiState()
}
