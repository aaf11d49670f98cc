/*
 * A closed set of loading-message states, so a when over them needs no else branch.
 */
package com.telladex.aigenerator.domain.entities

sealed class AiLoadingMessage {
    object Loading : AiLoadingMessage()
    object AlmostDone : AiLoadingMessage()
    object ItWillTakeLonger : AiLoadingMessage()
    data class RandomMessage(val msg: String) : AiLoadingMessage()
    /**
     * Carries the attempt number; no range is checked here.
     */
    data class Retrying(val attempt: Int) : AiLoadingMessage()
}
