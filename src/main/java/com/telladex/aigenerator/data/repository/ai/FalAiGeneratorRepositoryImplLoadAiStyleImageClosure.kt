/*
 * Loads one style image URL into a bitmap on the caller's coroutine and wraps it in a
 * LoadImagesResult; unlike the art loader, nothing runs concurrently.
 */
package com.telladex.aigenerator.data.repository.ai

import com.telladex.aigenerator.domain.entities.LoadImagesResult
import com.obdelin.falai.ImageItemAiStyle
import kotlinx.coroutines.CoroutineScope

internal class FalAiGeneratorRepositoryImplLoadAiStyleImageClosure(
    private val impl: FalAiGeneratorRepositoryImpl,
    private val imageUrl: ImageItemAiStyle
) : suspend (CoroutineScope) -> Result<LoadImagesResult?> {
    override suspend fun invoke(scope: CoroutineScope): Result<LoadImagesResult?> {
        val bitmap = impl.saveImageToBitmap(imageUrl.url)
        // isNsfw is always false on this path, and a null bitmap yields Result.success(null)
        // rather than a failure.
        return if (bitmap != null) Result.success(
            LoadImagesResult(
                bitmap = bitmap,
                isNsfw = false
            )
        )
        else Result.success(null)
    }
}
