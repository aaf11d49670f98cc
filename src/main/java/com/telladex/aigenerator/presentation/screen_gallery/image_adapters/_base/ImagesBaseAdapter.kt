/*
 * Base list adapter for images that hands each bound item, with both callbacks, to an
 * ImagesViewHolder, which loads the picture and wires the click.
 */
package com.telladex.aigenerator.presentation.screen_gallery.image_adapters._base

import android.view.View
import android.widget.ImageView

import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.presentation._common.BaseRvAdapter

/**
 * The callbacks are shared by every row; a subclass supplies only the row layout through
 * layoutRes.
 */
abstract class ImagesBaseAdapter(
    private val onLoaded: (image: ImageData, view: ImageView) -> Unit,
    private val onClick: (image: ImageData, view: ImageView) -> Unit
) : BaseRvAdapter<ImageData, ImagesViewHolder>() {

    override fun createViewHolder(view: View) = ImagesViewHolder(view)

    override fun onBind(holder: ImagesViewHolder, item: ImageData) {
        holder.bind(item, onLoaded, onClick)
    }
}
