/*
 * Downloads every art image URL into a bitmap concurrently in the supplied scope, pairing each
 * bitmap with its item's NSFW flag; awaitAll keeps the results in the same order as the input
 * list.
 */
package com.telladex.aigenerator.data.repository.ai

import com.telladex.aigenerator.domain.entities.LoadImagesResult
import com.obdelin.falai.ImageItemAiArt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class FalAiGeneratorRepositoryImplLoadAiArtImagesClosure(
    private val imagesUrl: List<ImageItemAiArt>,
    private val impl: FalAiGeneratorRepositoryImpl
) : suspend (CoroutineScope) -> List<Result<LoadImagesResult?>> {
    // Loads all images concurrently; an image that can't be loaded yields a null result.
    override suspend fun invoke(scope: CoroutineScope): List<Result<LoadImagesResult?>> =
        imagesUrl.map { item ->
            scope.async {
                // If saveImageToBitmap throws, awaitAll rethrows the first failure and the whole
                // call fails instead of yielding a per-item result.
                val bitmap = impl.saveImageToBitmap(item.url)
                // A null bitmap still gives Result.success(null), so callers must check the value
                // rather than isSuccess.
                if (bitmap != null) Result.success(
                    LoadImagesResult(
                        bitmap = bitmap,
                        isNsfw = item.isNsfw
                    )
                )
                else Result.success(null)
            }
        }.awaitAll()
}
