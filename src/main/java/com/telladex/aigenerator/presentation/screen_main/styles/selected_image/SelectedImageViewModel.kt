/*
 * Gives the selected-image screen access to subscription status, the stored generation count and
 * style lookup, each a direct call through to its repository. It also owns an ExoPlayer built and
 * prepared on construction with a bundled raw video, which the fragment passes to the free-trial
 * dialog. The player lives as long as the ViewModel, not the fragment's view, and is released in
 * onCleared.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.selected_image

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.telladex.aigenerator.App
import com.telladex.aigenerator.R
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository

class SelectedImageViewModel(
    private val subsRepository: SubscriptionRepository,
    private val prefsRepository: SharedPrefsHelper,
    private val stylesRepository: AiStylesRepository
) : ViewModel() {

    fun hasSub(): Boolean = subsRepository.hasSub()
    fun getNumberOfGenerations() = prefsRepository.getNumberOfGenerations()
    fun getStyleById(id: Int, groupName: String): AiStyle? = stylesRepository.getStylesById(id, groupName)

    /**
     * Built on the App instance rather than the fragment, so a view being recreated leaves the
     * player in place.
     */
    val playerStandardDialog = ExoPlayer.Builder(App.instance).build().apply {
        addMediaItem(
            MediaItem.fromUri(
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .path("${R.raw.dialog_pro_video}")
                    .build()
            )
        )
        // Preparing up front means the video is already loaded when the dialog starts it.
        prepare()
    }

    override fun onCleared() {
        // Release frees the player's resources; it must not be used after this call.
        playerStandardDialog.release()
    }
}
