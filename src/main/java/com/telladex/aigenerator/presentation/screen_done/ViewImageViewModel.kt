/*
 * Backs the screen for a finished image: it deletes, saves or shares image files and tracks which
 * images were liked in memory, and can show a rating prompt. File work goes through
 * FileUtilsRepository and the delete use case inside launchNewIOJob jobs, while sharing builds
 * content Uris and starts a chooser directly from the caller's Context. Liked images and the
 * shown-once rating flag live only as long as this view model instance.
 */
package com.telladex.aigenerator.presentation.screen_done

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.util.Log
import com.telladex.aigenerator.R
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.RateAppRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.domain.use_cases.DeleteFromGalleryUseCase
import com.telladex.aigenerator.presentation._common.BaseViewModel
import com.telladex.aigenerator.utils.ext.isFullyLoaded
import com.telladex.aigenerator.utils.ext.isInCacheDir
import com.telladex.aigenerator.utils.ext.showToast
import com.telladex.aigenerator.utils.firebase.LogCrashes
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewImageViewModel(
    private val fileUtils: FileUtilsRepository,
    private val deleteFromGalleryUseCase: DeleteFromGalleryUseCase,
    private val rateAppRepository: RateAppRepository,
    private val prefsRepository: SharedPrefsHelper,
    private val caltaliaRepository: SubscriptionRepository
): BaseViewModel() {

    /**
     * Kept only in memory, so likes are lost when the view model is cleared; duplicates are
     * allowed and lookups use ImageData equality.
     */
    private val likedImages: MutableList<ImageData> = mutableListOf()
    /**
     * Guards rateApp so the prompt is requested at most once per view model instance.
     */
    private var showedRateAppWindow: Boolean = false

    fun deleteFromGallery(imageData: ImageData) {
        launchNewIOJob {
            deleteFromGalleryUseCase.delete(listOf(imageData))
        }
    }

    /**
     * A null paywall counts as not loaded, so this returns false rather than failing.
     */
    suspend fun isPaywallFullyLoaded(): Boolean {
        val paywall = caltaliaRepository.getPaywall()
        return paywall != null && paywall.isFullyLoaded()
    }

    /**
     * Success and failure both post a toast back on Dispatchers.Main, since toasts must be shown
     * from the main thread and the save runs inside the launched job.
     */
    fun save(context: Context, filePath: String) {
        launchNewIOJob {
            val result = fileUtils.saveToPicturesDirectory(File(filePath))
            if (result.isSuccess) {
                CoroutineScope(Dispatchers.Main).launch {
                    context.showToast(R.string.image_saved)
                }
            }
            result.onFailure {
                CoroutineScope(Dispatchers.Main).launch {
                    LogCrashes.log("Fail when saving photo: ${it.message}")
                    context.showToast(it.message.toString())
                }
            }
        }
    }

    fun share(
        context: Context,
        filePath: String,
    ) = share(context, listOf(filePath))

    /**
     * filePaths must be non-empty, since first() is called on it and on the Uri list derived from
     * it.
     */
    fun share(
        context: Context,
        filePaths: List<String>
    ) {
        Log.d("tag_file_share", "external dir = ${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}")
        Log.d("tag_file_share", "cache dir = ${context.cacheDir.path}")
        Log.d("tag_file_share", "old dir = ${context.getExternalFilesDir(null)?.path}/AI_Images/")
        Log.d("tag_file_share", "file path = ${filePaths.first()}")

        // Only the first path is checked; if it lies in the cache directory, the whole share is
        // refused with a toast and no chooser opens.
        if (File(filePaths.first()).isInCacheDir(context)) {
            context.showToast("Failed to share these file.")
            return
        }

        // Each file is turned into a content Uri so other apps can read it through the granted
        // permissions below.
        val uriList: List<Uri> = filePaths.map { fileUtils.getContentUri(File(it)) }

        val sendText = context.getString(
            R.string.ph_share_text,
            context.getString(R.string.app_name),
            "https://play.google.com/store/apps/details?id=${context.packageName}",
        )

        Log.d("tag_file_share", "uri = ${uriList.first()}")

        // One path sends a single Uri with ACTION_SEND, while two or more send an ArrayList of
        // Uris with ACTION_SEND_MULTIPLE; both carry the same share text.
        val intent = if (filePaths.size == 1) {
            Intent(Intent.ACTION_SEND)
                .also {
                    it.type = "image/jpeg"
                    it.putExtra(Intent.EXTRA_TEXT, sendText)
                    it.putExtra(Intent.EXTRA_STREAM, uriList.first())
                }
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE)
                .also {
                    it.type = "image/jpeg"
                    it.putExtra(Intent.EXTRA_TEXT, sendText)
                    it.putParcelableArrayListExtra(
                        Intent.EXTRA_STREAM,
                        ArrayList<Parcelable>(uriList.toList())
                    )
                }
        }

        val chooserIntent = Intent.createChooser(
            intent,
            context.getString(R.string.shared_intent_key)
        )

        // With this configuration, the system grants permission to all activities that can respond to this intent.
        context.packageManager
            .queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            .forEach { resolveInfo ->
                uriList.forEach { uri ->
                    context.grantUriPermission(
                        resolveInfo.activityInfo.packageName, uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }

        context.startActivity(chooserIntent)
    }

    fun isLiked(imageData: ImageData): Boolean {
        return likedImages.contains(imageData)
    }

    fun notifyLiked(imageData: ImageData) {
        likedImages.add(imageData)
    }

    /**
     * The prompt appears when the stored generation count is 1 or a multiple of 5. For example, 1,
     * 5 and 10 show it, 7 does not, and 0 also passes the modulo test. The flag is set only after
     * showGooglePlayFlow returns.
     */
    suspend fun rateApp(activity: Activity) {
        if (showedRateAppWindow) return
        val count = prefsRepository.getNumberOfGenerations()
        if (count % 5 == 0 || count == 1) {
            // Waits 2.5 seconds before the flow starts; this suspends the caller and does not
            // block a thread.
            delay(2500)
            rateAppRepository.showGooglePlayFlow(activity)
            showedRateAppWindow = true
        }
    }
}
