/*
 * Small-image gallery adapter that keeps all binding from ImagesBaseAdapter and only picks the
 * item_image layout for its rows.
 */
package com.telladex.aigenerator.presentation.screen_gallery.image_adapters.image_small_adapter

import android.widget.ImageView

import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.presentation.screen_gallery.image_adapters._base.ImagesBaseAdapter

class ImageSmallAdapter(
    onLoaded: (image: ImageData, view: ImageView) -> Unit,
    onClick: (image: ImageData, view: ImageView) -> Unit
) : ImagesBaseAdapter(onLoaded, onClick) {
    /**
     * This layout must hold the image_view_ai_result view that the holder looks up.
     */
    override val layoutRes: Int = R.layout.item_image
}
