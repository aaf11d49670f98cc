/*
 * Sealed set of loading-screen states, so `when` checks can cover idle, progress, success, failure
 * and timeout exhaustively.
 */
package com.telladex.aigenerator.presentation.screen_loading

import com.telladex.aigenerator.domain.entities.AiResult

sealed class UiState {

    object Idle : UiState()

    data class Loading(val percent: Int) : UiState()

    /**
     * Loaded and Failed each hold one AiResult subtype, so the state alone fixes which result kind
     * exists.
     */
    data class Loaded(val result: AiResult.Success) : UiState()

    data class Failed(val result: AiResult.Error) : UiState()

    object Timeout : UiState()
}
