/*
 * Backs the style result screen. It loads the style groups once when built, then serves the group
 * tabs and style lookups from that list. It shares or saves a generated image, and shows the
 * rating flow at most once per instance, depending on the stored generation count. It also owns a
 * prepared ExoPlayer for a dialog video and releases it in onCleared.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.telladex.aigenerator.App
import com.telladex.aigenerator.R
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.entities.StyleGroup
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.RateAppRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation.screen_main.styles.result.adapters.GroupNameItem
import com.telladex.aigenerator.utils.ext.isFullyLoaded
import com.telladex.aigenerator.utils.ext.isInCacheDir
import com.telladex.aigenerator.utils.ext.showToast
import java.io.File
import kotlinx.coroutines.delay

class StyleResultViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val stylesRepository: AiStylesRepository,
    private val fileUtils: FileUtilsRepository,
    private val prefsHelper: SharedPrefsHelper,
    private val rateAppRepository: RateAppRepository,
    private val prefsRepository: SharedPrefsHelper
): ViewModel() {

    /**
     * Read once at construction, so the group tabs and the name lookups below all use this same
     * list.
     */
    private val groups: List<StyleGroup> = stylesRepository.getGroupsOfStyles()

    /**
     * Only the group at index 0 is marked true; groups [A, B] give A true and B false.
     */
    fun getGroupItems() = groups.mapIndexed { index, group ->
        GroupNameItem(group.groupName , index == 0)
    }

    suspend fun isPaywallFullyLoaded(): Boolean {
        val paywall = subscriptionRepository.getPaywall()
        // A null paywall counts as not loaded, so isFullyLoaded is only called on an actual
        // paywall.
        return paywall != null && paywall.isFullyLoaded()
    }

    fun getStylesByGroupName(name: String): List<AiStyle> {
        // The first group whose name matches exactly wins, and an unknown name gives an empty list
        // rather than an error.
        return groups.find { it.groupName == name }?.styles ?: emptyList()
    }

    fun hasSub(): Boolean {
        return subscriptionRepository.hasSub()
    }

    fun share(context: Context, filePaths: String) {
        val file = File(filePaths)
        // A file for which isInCacheDir is true gets a toast, and no intent is started.
        if (file.isInCacheDir(context)){
            context.showToast("Failed to share these file.")
            return
        }

        val media = fileUtils.getContentUri(file)
        val appName = context.getString(R.string.app_name)
        val shareMessage = "https://play.google.com/store/apps/details?id=" + context.packageName
        val text = context.getString(R.string.ph_share_text, appName, shareMessage)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_STREAM, media)
        val chooser = Intent.createChooser(intent, context.getString(R.string.shared_intent_key))
        // Every activity that resolves the chooser is granted read and write access to the content
        // URI, so the chosen app can open the stream.
        val resInfoList = context.packageManager.queryIntentActivities(
            chooser, PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName, media,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        context.startActivity(chooser)
    }

    suspend fun saveImageToGallery(file: File): Result<Uri> {
        return fileUtils.saveToPicturesDirectory(file)
    }

    fun getNumberOfGenerations(): Int {
        return prefsHelper.getNumberOfGenerations()
    }

    /**
     * A null result from the repository becomes a NullPointerException, so callers must pass an id
     * that exists in that group.
     */
    fun getStyleById(id: Int, groupName: String): AiStyle {
        return stylesRepository.getStylesById(id , groupName)
            ?: throw NullPointerException("No style found by this id")
    }

    /**
     * This flag is per instance: after the flow has been shown once, later calls return at once
     * for this ViewModel's lifetime.
     */
    private var showedRateAppWindow: Boolean = false
    suspend fun rateApp(activity: Activity){
        if (showedRateAppWindow) return

        // show rate dialog after the first generation and every 5 generations
        val numberOfGenerations = prefsRepository.getNumberOfGenerations()
        // A count of 1 passes, as do 5 and 10, and 0 also passes since 0 % 5 == 0; a count of 3
        // returns.
        if (!(numberOfGenerations % 5 == 0 || numberOfGenerations == 1)) return

        delay(2500)
        rateAppRepository.showGooglePlayFlow(activity)

        // The flag is set only after the flow call returns, so a coroutine cancelled during the
        // delay leaves it false and a later call can try again.
        showedRateAppWindow = true
    }


    /**
     * Built eagerly with the application instance, it queues a raw resource addressed by the
     * android.resource scheme with the resource id as its path. It is prepared before any dialog
     * plays it.
     */
    val playerStandardDialog: ExoPlayer =
        ExoPlayer.Builder(App.instance).build().apply {
            val video = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .path(R.raw.dialog_pro_video.toString())
                .build()
            addMediaItem(MediaItem.fromUri(video))
            prepare()
        }

    override fun onCleared() {
        // The player is released together with the ViewModel and must not be used afterwards.
        playerStandardDialog.release()
    }
}
