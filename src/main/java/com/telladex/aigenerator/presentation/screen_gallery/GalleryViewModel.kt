/*
 * Holds the gallery screen's state as LiveData, driven by two use cases. load and delete each
 * start a job that posts Loading. delete then removes the given images. Both then use the shared
 * update step, which reads the whole gallery and posts Empty or Loaded. clearState puts the state
 * back to Idle.
 */
package com.telladex.aigenerator.presentation.screen_gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.domain.use_cases.DeleteFromGalleryUseCase
import com.telladex.aigenerator.domain.use_cases.GetAllFromGalleryUseCase
import com.telladex.aigenerator.presentation._common.BaseViewModel

class GalleryViewModel(
    private val getAllFromGalleryUseCase: GetAllFromGalleryUseCase,
    private val deleteFromGalleryUseCase: DeleteFromGalleryUseCase
) : BaseViewModel() {

    /**
     * Starts at Idle; every later change goes through postValue.
     */
    val uiState: LiveData<UiState> = MutableLiveData<UiState>(UiState.Idle)

    fun load() {
        launchNewIOJob {
            postValue(uiState, UiState.Loading)
            update()
        }
    }

    fun delete(images: List<ImageData>) {
        launchNewIOJob {
            postValue(uiState, UiState.Loading)
            // The reload after this call lets the posted list reflect the removal.
            deleteFromGalleryUseCase.delete(images)
            update()
        }
    }

    private suspend fun update() {
        val images = getAllFromGalleryUseCase.getAll()

        // An empty list maps to Empty, anything else to Loaded with that list.
        when {
            images.isEmpty() -> postValue(uiState, UiState.Empty)
            images.isNotEmpty() -> postValue(uiState, UiState.Loaded(images))
        }
    }

    fun clearState() {
        postValue(uiState, UiState.Idle)
    }

}
