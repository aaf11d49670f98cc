/*
 * Adapts a suspending Boolean callback into a function that takes a CoroutineScope.
 */
package com.telladex.aigenerator.data.repository.ai

import kotlinx.coroutines.CoroutineScope

internal class FalAiGeneratorRepositoryImplCheckGenerationResultAiStyleContinueGenerationClosure(
    private val continueRequest: suspend () -> Boolean
) : suspend (CoroutineScope) -> Boolean {
    /**
     * The scope is ignored, and the callback's result is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = continueRequest()
}
