/*
 * Declares file helpers centred on the cache: copying a content Uri or a Bitmap into it, reading
 * an image back as size-bounded bytes, and checking, removing, creating and exporting files.
 */
package com.telladex.aigenerator.domain.repositories

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

interface FileUtilsRepository {

    /**
     * This overload may return null, unlike the Bitmap one, so callers must handle that case.
     */
    suspend fun saveToCache(contentUri: Uri): File?

    suspend fun saveToCache(bitmap: Bitmap): File

    suspend fun imageToByteArray(filePath: String, maxWidth: Int, maxHeight: Int): ByteArray

    suspend fun exists(filePath: String): Boolean

    suspend fun removeFromCache(filePaths: List<String>)

    fun createEmptyFileInCacheDir(): File

    fun getContentUri(file: File): Uri

    suspend fun saveToPicturesDirectory(cachedFile: File): Result<Uri>

}
