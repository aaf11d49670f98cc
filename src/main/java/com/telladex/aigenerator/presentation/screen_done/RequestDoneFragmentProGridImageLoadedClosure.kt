/*
 * A single shared callback that takes an image and its ImageView and does nothing when invoked.
 */
package com.telladex.aigenerator.presentation.screen_done

import android.widget.ImageView

import com.telladex.aigenerator.domain.entities.ImageData

object RequestDoneFragmentProGridImageLoadedClosure : Function2<ImageData, ImageView, Unit> {
    override fun invoke(image: ImageData, imageView: ImageView) {
    }
}
