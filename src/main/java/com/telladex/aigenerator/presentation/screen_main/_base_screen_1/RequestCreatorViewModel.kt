/*
 * Base view model for the prompt-creator screens: subclasses supply models, hints, tag groups,
 * history and page, while this class keeps the request last shown and a video player. The player
 * is built on the application instance and prepared with a raw resource video as soon as the view
 * model is created, and released in onCleared.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.telladex.aigenerator.App
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiModel
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.PromptHistory
import com.telladex.aigenerator.domain.entities.ScreenPage
import com.telladex.aigenerator.domain.entities.TagsGroup
import com.telladex.aigenerator.utils.custom_views.ImageSize

abstract class RequestCreatorViewModel : ViewModel() {

    abstract fun getAiModels(): List<AiModel>
    abstract fun getPromptHintTextRes(): Int
    abstract fun getSuggestions(): List<TagsGroup>
    abstract fun getHistory(): LiveData<PromptHistory>
    abstract fun getInspirations(): List<TagsGroup>
    abstract fun getTags(): List<TagsGroup>
    abstract fun getPageName(): ScreenPage
    abstract fun isTagsVisible(): Boolean
    abstract fun shouldShowHints(): Boolean
    abstract fun getAiModelsRowsCount(): Int
    abstract fun btnWatchAdTextRes(): Int

    private var savedRequest: AiRequest.TextToImage? = null

    // The request the creator shows: the one saved last, or an empty prompt with the first model
    var lastRequest: AiRequest.TextToImage
        get() = savedRequest ?: AiRequest.TextToImage(getAiModels().first(), "", 1, ImageSize.SQUARE, getPageName())
        set(value) {
            savedRequest = value
        }

    val playerStandardDialog: ExoPlayer =
        ExoPlayer.Builder(App.instance).build().apply {
            // Android resource URI naming the raw video by its resource id.
            val video = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .path(R.raw.dialog_pro_video.toString())
                .build()
            addMediaItem(MediaItem.fromUri(video))
            prepare()
        }

    override fun onCleared() {
        playerStandardDialog.release()
    }
}
