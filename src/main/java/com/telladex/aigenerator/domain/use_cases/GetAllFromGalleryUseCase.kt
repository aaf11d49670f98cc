/*
 * Fetches all gallery entries, then keeps only those whose filePath fileUtils.exists confirms.
 * filter preserves the repository's order and returns an empty list when nothing remains.
 */
package com.telladex.aigenerator.domain.use_cases

import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository

class GetAllFromGalleryUseCase(
    private val fileUtils: FileUtilsRepository,
    private val gallery: GalleryRepository,
) {

    // Only the pictures whose files still exist, newest first
    suspend fun getAll(): List<ImageData> = gallery.getAll().filter { fileUtils.exists(it.filePath) }

}
