/*
 * Stores, publishes and shrinks JPEG images. Images come in as content Uris or Bitmaps and are
 * written to randomly named JPEG files under the app's external Pictures directory. From there a
 * file can be inserted into the shared MediaStore gallery, or read back as scaled JPEG bytes.
 * Decoding goes through getImageFromUri, which picks ImageDecoder or the older MediaStore call by
 * API level. A per-instance map remembers each cached path already published, so saving the same
 * file again returns the same gallery Uri.
 */
package com.telladex.aigenerator.data.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.utils.firebase.LogCrashes
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileUtilsRepositoryImpl(
    private val context: Context
) : FileUtilsRepository {

    /**
     * Keyed by the cached file's absolute path. An entry is added only after the gallery row is
     * inserted and the JPEG is fully written, and it lasts only as long as this instance.
     */
    private val cachedToGalleryUri = mutableMapOf<String, Uri>()

    override suspend fun exists(filePath: String): Boolean = File(filePath).exists()

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
     * paths the provider exposes under this authority.
     */
    override fun getContentUri(file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            "com.telladex.aigenerator.provider",
            file
        )
    }

    override suspend fun saveToCache(contentUri: Uri): File =
        saveToCache(getImageFromUri(contentUri))

    override suspend fun saveToCache(bitmap: Bitmap): File {
        val fileForBitmap = createEmptyFileInCacheDir()
        // The whole bitmap is compressed into memory at quality 100 on the caller's dispatcher;
        // only the file write is moved to Dispatchers.IO.
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        withContext(Dispatchers.IO) {
            FileOutputStream(fileForBitmap).use { stream ->
                stream.write(bos.toByteArray())
                stream.flush()
            }
        }
        return fileForBitmap
    }

    override suspend fun removeFromCache(filePaths: List<String>) {
        // File.delete reports failure by returning false, which is ignored here; only thrown
        // exceptions, such as SecurityException, are logged, and the loop carries on with the
        // remaining paths.
        filePaths.forEach { path ->
            try {
                File(path).delete()
            } catch (e: Exception) {
                LogCrashes.log("Could not delete file ($path): ${e.message}")
            }
        }
    }

    override fun createEmptyFileInCacheDir(): File {
        val fileStorageDir =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The name is the first 15 characters of a random UUID plus ".jpg", so clashes are
        // unlikely but not checked beyond the exists test.
        val file = File(fileStorageDir, "${getRandomFilePrefix()}.jpg")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                LogCrashes.log("File for photo create IOException: ${e.message}")
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            } catch (e: SecurityException) {
                LogCrashes.log("File for photo create SecurityException: ${e.message}")
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
        // The file is returned even when creation failed, after the error is logged and shown as a
        // toast.
        return file
    }

    override suspend fun saveToPicturesDirectory(cachedFile: File): Result<Uri> =
        if (!cachedFile.exists()) {
            Result.failure(IOException("Cached file does not exists"))
        } else {
            // A cache hit returns the earlier Uri without checking that the gallery row still
            // exists.
            cachedToGalleryUri[cachedFile.absolutePath]?.let { Result.success(it) }
                ?: run {
                    val name = cachedFile.name
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, name)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // MediaStore stores DATE_ADDED in seconds, hence the division of
                        // milliseconds by 1000.
                        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                        // Below Android R the DATA column is also set, to a path with the same
                        // name in the public Pictures directory.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) put(MediaStore.Images.Media.DATA, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).absolutePath)
                    }
                    // Decoding runs before the try, so a decode error propagates to the caller
                    // rather than becoming a Result.failure.
                    val bitmap = getImageFromUri(cachedFile.toUri())
                    var uri: Uri? = null
                    try {
                        uri = context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                            ?: return Result.failure(
                                IOException("Uri is null after resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)")
                            )
                        context.contentResolver.openOutputStream(uri)?.use {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it))
                                return Result.failure(
                                    IOException("bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) returned false")
                                )
                        } ?: return Result.failure(
                            IOException("Output Stream is Null after resolver.openOutputStream(uri)")
                        )
                        cachedToGalleryUri[cachedFile.absolutePath] = uri
                        Result.success(uri)
                    } catch (e: Exception) {
                        // A row inserted before the exception is deleted so that no empty gallery
                        // entry remains.
                        uri?.let {
                            context.contentResolver.delete(it, null, null)
                        }
                        return Result.failure(IOException(e))
                    }
                }
        }

    private fun getImageFromUri(uri: Uri) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }

    override suspend fun imageToByteArray(filePath: String, maxWidth: Int, maxHeight: Int): ByteArray =
        withContext(Dispatchers.IO) {
            // Glide's submit().get() blocks the thread, so it runs on Dispatchers.IO; the
            // full-size bitmap is then scaled and compressed at quality 100.
            Glide.with(context)
                .asBitmap()
                .load(filePath)
                .submit()
                .get()
        }
            .let { bitmap ->
                ByteArrayOutputStream()
                    .also {
                        getScaledBitmap(bitmap, maxWidth, maxHeight).compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                    .toByteArray()
            }

    private fun getRandomFilePrefix(): String {
        val uuid = UUID.randomUUID().toString()
        return uuid.take(15)
    }

    /**
     * Fits the bitmap inside reqWidth by reqHeight, keeping the aspect ratio and never enlarging
     * it. Both limits must be positive because they are divisors. For example, 4000x3000 with
     * limits 1000x1000 gives a scaled height of 750, which fits, so the result is 1000x750. A
     * 1000x4000 image keeps width 1000, but its height of 4000 exceeds 1000, so the width becomes
     * 1000*1000/4000 = 250 and the result is 250x1000.
     */
    private fun getScaledBitmap(b: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
        var reqWidth = reqWidth
        var reqHeight = reqHeight
        val width: Int = b.width
        val height: Int = b.height
        val scaledHeight: Int
        var bitmapScaleFactor = 0
        if (width > reqWidth) {
            // Determine how much to scale down the image
            bitmapScaleFactor = width / reqWidth
        }
        // The factor is only tested against zero; its size is never used for scaling.
        if (bitmapScaleFactor > 0) {
            scaledHeight = height * reqWidth / width
        } else {
            reqWidth = width
            scaledHeight = height
        }
        bitmapScaleFactor = 0
        if (scaledHeight > reqHeight) {
            bitmapScaleFactor = height / reqHeight
        }
        if (bitmapScaleFactor > 0) {
            // Width is recomputed from the original dimensions; since the first pass kept the
            // aspect ratio, the result is the same as rescaling the first-pass size.
            reqWidth = width * reqHeight / height
        } else {
            reqHeight = scaledHeight
        }
        return Bitmap.createScaledBitmap(b, reqWidth, reqHeight, true)
    }
}
