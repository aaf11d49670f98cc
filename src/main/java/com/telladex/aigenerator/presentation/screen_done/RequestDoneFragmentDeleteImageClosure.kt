/*
 * Deletes the given image from the gallery through the fragment's view model, then leaves the
 * screen through the fragment's back handling.
 */
package com.telladex.aigenerator.presentation.screen_done

import com.telladex.aigenerator.domain.entities.ImageData

class RequestDoneFragmentDeleteImageClosure(
    private val fragment: RequestDoneFragment,
    private val image: ImageData,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteFromGallery(image)
        fragment.onBackPressed()
    }
}
