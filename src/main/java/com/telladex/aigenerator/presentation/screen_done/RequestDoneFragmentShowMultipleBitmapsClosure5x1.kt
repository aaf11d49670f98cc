package com.telladex.aigenerator.presentation.screen_done

import com.telladex.aigenerator.domain.entities.ImageData

class RequestDoneFragmentShowMultipleBitmapsClosure5x1(
    private val fragment: RequestDoneFragment,
    private val image: ImageData,
) : () -> Unit {
    override fun invoke() {
        val f = fragment
        val img = image
        f.viewModel.deleteFromGallery(img)
        f.images.remove(img)
        if (f.images.isEmpty()) f.onBackPressed()
        f.adapter.submitList(f.images.toList())
    }
}
