/*
 * Persists gallery images through GalleryDao by converting domain ImageData to and from
 * ImageDataEntity, storing the optional AiRequest as a JSON string via myJsonObj. Reads map each
 * entity back and reverse the DAO's order, while writes and deletes go straight to the DAO.
 */
package com.telladex.aigenerator.data.repository

import android.util.Log
import com.telladex.aigenerator.data.db.dao.GalleryDao
import com.telladex.aigenerator.data.db.entities.ImageDataEntity
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.utils.ext.myJsonObj
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class GalleryRepositoryImpl(
    private val galleryDao: GalleryDao
) : GalleryRepository {
    /**
     * The list is reversed after mapping, so callers get the opposite of the order the DAO
     * returns.
     */
    override suspend fun getAll(): List<ImageData> =
        galleryDao.getAll().map(::toImageData).reversed().also {
            Log.d("tag_gallery", "Get all ${it.size} : $it")
        }

    /**
     * Success is always true here; any DAO failure surfaces as a thrown exception, not a failed
     * Result.
     */
    override suspend fun save(imageData: ImageData): Result<Boolean> {
        Log.d("tag_gallery", "Insert: $imageData")
        galleryDao.insert(imageData.toImageDataEntity())
        return Result.success(true)
    }

    override suspend fun delete(imageData: ImageData): Result<Boolean> {
        Log.d("tag_gallery", "Delete one: $imageData")
        // Rows are matched by file path alone, so the request content plays no part.
        galleryDao.deleteByFilePath(imageData.filePath)
        return Result.success(true)
    }

    override suspend fun delete(imagesData: List<ImageData>): Result<Boolean> {
        Log.d("tag_gallery", "Delete list: $imagesData")
        // Each item is deleted with its own DAO call.
        imagesData.forEach { imageData ->
            galleryDao.deleteByFilePath(imageData.filePath)
        }
        return Result.success(true)
    }

    /**
     * isLoading is always stored as false, whatever state the image had.
     */
    private fun ImageData.toImageDataEntity() = ImageDataEntity(
        filePath = filePath,
        aiRequestJson = request?.let { myJsonObj.encodeToString<AiRequest>(it) },
        isLoading = false,
    )

    /**
     * A null JSON column gives a null request rather than a decode attempt.
     */
    private fun toImageData(imageDataEntity: ImageDataEntity) = ImageData(
        filePath = imageDataEntity.filePath,
        request = imageDataEntity.aiRequestJson?.let { myJsonObj.decodeFromString<AiRequest?>(it) },
    )
}
