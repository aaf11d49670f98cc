/*
 * Drives the start screens: it holds the chosen photo type and style, downloads a matching result
 * image and background, reports a 0–99 progress count and then a loaded state through uiState, and
 * saves the result image to the gallery. typesOfPhoto and style are read when loadImage runs, so
 * they must be set before it. The progress loop in load speeds up tenfold once both bitmaps from
 * loadImage are present, so the two calls can overlap. saveToGallery has something to save only
 * after loadImage has produced the result bitmap.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.entities.TypePhotos
import com.telladex.aigenerator.domain.entities.TypeStyles
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.GalleryRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation._common.BaseViewModel
import com.telladex.aigenerator.utils.TOTAL_APPLYING_SETTINGS_PROGRESS_DELAY
import com.telladex.aigenerator.utils.ext.isFullyLoaded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Used as a divisor of the per-step delay, so a step delay of 50 becomes 5 once both bitmaps
 * exist.
 */
private const val TOTAL_MOVING_LINE_TIME_MULTIPLIER_10 = 10 //increased by 10 times in case both images are preloaded

class ScreenStartsViewModel(
    private val prefsRepository: SharedPrefsHelper,
    private val caltaliaRepository: SubscriptionRepository,
    private val galleryRepository: GalleryRepository,
    private val fileUtilsRepository: FileUtilsRepository,
    private val aiStylesRepository: AiStylesRepository,
) : BaseViewModel() {
    /**
     * Together with style, picks one of 16 image indices when loadImage runs; later changes do not
     * affect bitmaps already loaded.
     */
    var typesOfPhoto: TypePhotos = TypePhotos.PHOTO
    var style: TypeStyles = TypeStyles.REALISTIC
    private var jobUpdatingPercent: Job? = null

    /**
     * Result image saved by saveToGallery; it stays null when its download fails.
     */
    private var bitmapSave: Bitmap? = null
    var bitmapBg: Bitmap? = null
    /**
     * Never reset to 1 after being raised, so a later load run on this instance also runs at the
     * faster pace.
     */
    private var speedMultiplier: Int = 1 //changed to TOTAL_MOVING_LINE_TIME_MULTIPLIER_10 in case both images were preloaded

    // UI
    private val _uiState = MutableLiveData<UiStateStarts>()
    val uiState: LiveData<UiStateStarts> = _uiState

    /**
     * Starts the style preload as soon as the view model is created, without waiting for it to
     * finish.
     */
    init {
        preloadImagesForStyles()
    }

    fun setStartScreensPassed() {
        prefsRepository.setStartScreensPassed()
    }

    /**
     * Yields false when the repository returns no paywall.
     */
    suspend fun isPaywallFullyLoaded(): Boolean {
        val paywall = caltaliaRepository.getPaywall()
        return paywall?.let {
            paywall.isFullyLoaded()
        } ?: false
    }

    fun isUserSubs() = caltaliaRepository.hasSub()

    private fun getBaseStartImageUrl(index: Int): String {
        return "https://cdn.example/graph/result/$index.webp"
    }

    private fun getBaseStartImageBgUrl(index: Int): String {
        return "https://cdn.example/graph/enjoy_results_screen/bg_enjoy_results_image_${index}.webp"
    }

    /**
     * Maps the 4x4 type and style grid to indices 1..16 as row times four plus column plus one;
     * for example CELEBS with CARTOON gives 2*4+2+1 = 11.
     */
    private fun setImageToLoad(): String {
        return try {
            when (typesOfPhoto) {
                TypePhotos.PHOTO -> when (style) {
                    TypeStyles.REALISTIC -> getBaseStartImageUrl(1)
                    TypeStyles.ANIME -> getBaseStartImageUrl(2)
                    TypeStyles.CARTOON -> getBaseStartImageUrl(3)
                    TypeStyles.IMPRESS -> getBaseStartImageUrl(4)
                }
                TypePhotos.CHARACTERS -> when (style) {
                    TypeStyles.REALISTIC -> getBaseStartImageUrl(5)
                    TypeStyles.ANIME -> getBaseStartImageUrl(6)
                    TypeStyles.CARTOON -> getBaseStartImageUrl(7)
                    TypeStyles.IMPRESS -> getBaseStartImageUrl(8)
                }
                TypePhotos.CELEBS -> when (style) {
                    TypeStyles.REALISTIC -> getBaseStartImageUrl(9)
                    TypeStyles.ANIME -> getBaseStartImageUrl(10)
                    TypeStyles.CARTOON -> getBaseStartImageUrl(11)
                    TypeStyles.IMPRESS -> getBaseStartImageUrl(12)
                }
                TypePhotos.ART -> when (style) {
                    TypeStyles.REALISTIC -> getBaseStartImageUrl(13)
                    TypeStyles.ANIME -> getBaseStartImageUrl(14)
                    TypeStyles.CARTOON -> getBaseStartImageUrl(15)
                    TypeStyles.IMPRESS -> getBaseStartImageUrl(16)
                }
            }
        } catch (
            e: Exception
        ) {
            // Falls back to the first image if the mapping throws.
            getBaseStartImageUrl(1)
        }
    }

    /**
     * Uses the same 1..16 numbering as setImageToLoad, so a result image and its background share
     * an index.
     */
    private fun setImageBgToLoad(): String {
        return try {
            when (typesOfPhoto) {
                TypePhotos.PHOTO -> when (style) {
                    TypeStyles.REALISTIC -> getBaseStartImageBgUrl(1)
                    TypeStyles.ANIME -> getBaseStartImageBgUrl(2)
                    TypeStyles.CARTOON -> getBaseStartImageBgUrl(3)
                    TypeStyles.IMPRESS -> getBaseStartImageBgUrl(4)
                }
                TypePhotos.CHARACTERS -> when (style) {
                    TypeStyles.REALISTIC -> getBaseStartImageBgUrl(5)
                    TypeStyles.ANIME -> getBaseStartImageBgUrl(6)
                    TypeStyles.CARTOON -> getBaseStartImageBgUrl(7)
                    TypeStyles.IMPRESS -> getBaseStartImageBgUrl(8)
                }
                TypePhotos.CELEBS -> when (style) {
                    TypeStyles.REALISTIC -> getBaseStartImageBgUrl(9)
                    TypeStyles.ANIME -> getBaseStartImageBgUrl(10)
                    TypeStyles.CARTOON -> getBaseStartImageBgUrl(11)
                    TypeStyles.IMPRESS -> getBaseStartImageBgUrl(12)
                }
                TypePhotos.ART -> when (style) {
                    TypeStyles.REALISTIC -> getBaseStartImageBgUrl(13)
                    TypeStyles.ANIME -> getBaseStartImageBgUrl(14)
                    TypeStyles.CARTOON -> getBaseStartImageBgUrl(15)
                    TypeStyles.IMPRESS -> getBaseStartImageBgUrl(16)
                }
            }
        } catch (
            e: Exception
        ) {
            getBaseStartImageUrl(1)
        }
    }

    /**
     * Posts Loading(0) through Loading(99), then Loaded. postValue is used because the loop runs
     * on an IO coroutine, not the main thread.
     */
    fun load() {
        jobUpdatingPercent = launchNewIOJob {
            val steps = 100
            val stepDelay = TOTAL_APPLYING_SETTINGS_PROGRESS_DELAY / steps
            for (i in 0 until steps) {
                // Checked on every step, so the speed-up applies from the first step after both
                // downloads finish.
                when {
                    bitmapSave != null && bitmapBg != null -> speedMultiplier = TOTAL_MOVING_LINE_TIME_MULTIPLIER_10
                }
                _uiState.postValue(UiStateStarts.Loading(i))
                delay(stepDelay / speedMultiplier)
                // Gives cancellation of jobUpdatingPercent a point to take effect between steps.
                yield()
            }
            _uiState.postValue(UiStateStarts.Loaded)
        }
    }

    /**
     * Blocks until both downloads finish or time out, one after the other, so it must be called
     * off the main thread.
     */
    fun loadImage(context: Context){
        bitmapSave = saveImageToBitmap(url = setImageToLoad(), context = context)
        bitmapBg = saveImageToBitmap(url = setImageBgToLoad(), context = context)
    }

    /**
     * Does nothing when the result bitmap is null or when caching returns no file; otherwise the
     * cached file's absolute path goes to the gallery.
     */
    suspend fun saveToGallery() {
        val imagePath = bitmapSave?.let {
            fileUtilsRepository.saveToCache(it)
        }
        imagePath?.let {
            galleryRepository.save(
                ImageData(
                    it.absolutePath,
                    null,
                )
            )
        }
    }

    /**
     * Waits synchronously on the Glide request, with a 10000 ms timeout.
     */
    private fun saveImageToBitmap(url: String, context: Context): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .timeout(10000)
                .load(url)
                .submit()
                .get()
        } catch (e: Exception) {
            // Any failure, including a timeout, gives null, so callers must handle a missing
            // bitmap.
            null
        }
    }

    private fun preloadImagesForStyles() {
        // viewModelScope cancels this preload when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            aiStylesRepository.preloadImagesForStyles()
        }
    }
}
