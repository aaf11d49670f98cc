/*
 * Declares suspend access to stored ImageData: it lists all entries and saves or deletes one or
 * many of them, with every write reporting a Result<Boolean>.
 */
package com.telladex.aigenerator.domain.repositories

import com.telladex.aigenerator.domain.entities.ImageData

interface GalleryRepository {

    suspend fun getAll(): List<ImageData>

    suspend fun save(imageData: ImageData) : Result<Boolean>

    suspend fun delete(imageData: ImageData) : Result<Boolean>

    suspend fun delete(imagesData: List<ImageData>) : Result<Boolean>

}
