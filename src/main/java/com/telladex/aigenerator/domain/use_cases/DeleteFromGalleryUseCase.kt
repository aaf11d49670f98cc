/*
 * Removes images from the gallery store and then clears their cached files.
 */
package com.telladex.aigenerator.domain.use_cases

import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteFromGalleryUseCase(
    private val fileUtils: FileUtilsRepository,
    private val gallery: GalleryRepository,
) {

    /**
     * The gallery delete is awaited, but its Result is discarded, so the cache cleanup runs
     * whether or not that delete succeeded.
     */
    suspend fun delete(images: List<ImageData>) {
        gallery.delete(images)

        // Cached files are removed in the background without waiting
        CoroutineScope(Dispatchers.IO).launch {
            // The scope is created here and not tied to the caller, so cancelling the caller does
            // not stop this cleanup.
            fileUtils.removeFromCache(filePaths = images.map { it.filePath })
        }
    }

}
