/*
 * Same deletion for a pro grid image: gallery row and list entry go, an emptied list closes the
 * screen, and a list copy is submitted.
 */
package com.telladex.aigenerator.presentation.screen_done

import com.telladex.aigenerator.domain.entities.ImageData

class RequestDoneFragmentDeleteProGridImageClosure(
    private val fragment: RequestDoneFragment,
    private val image: ImageData,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteFromGallery(image)
        fragment.images.remove(image)
        if (fragment.images.isEmpty()) fragment.onBackPressed()
        fragment.adapter.submitList(fragment.images.toList())
    }
}
