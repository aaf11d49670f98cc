/*
 * Saves the image by passing the fragment's context and the image's file path to the view model.
 */
package com.telladex.aigenerator.presentation.screen_done

import com.telladex.aigenerator.domain.entities.ImageData

class RequestDoneFragmentSaveImageClosure(
    private val fragment: RequestDoneFragment,
    private val image: ImageData,
) : () -> Unit {
    override fun invoke() {
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        fragment.viewModel.save(fragment.requireContext(), image.filePath)
    }
}
