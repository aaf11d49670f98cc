/*
 * States of the start flow: idle, loaded, or loading with a percent.
 */
package com.telladex.aigenerator.presentation.screen_starts

sealed class UiStateStarts {

    object Idle : UiStateStarts()

    object Loaded : UiStateStarts()

    data class Loading(val percent: Int) : UiStateStarts()
}
