/*
 * DiffUtil rules for result images: items match on both file path and placeholder flag, so a
 * placeholder never matches a real image; contents compare by equals.
 */
package com.telladex.aigenerator.presentation.screen_gallery.image_adapters.result

import androidx.recyclerview.widget.DiffUtil
import com.telladex.aigenerator.domain.entities.ImageData

object ImagesResultDiffCallback : DiffUtil.ItemCallback<ImageData>() {
    override fun areItemsTheSame(
        oldItem: ImageData,
        newItem: ImageData,
    ): Boolean = oldItem.filePath == newItem.filePath && oldItem.isProPlaceholder == newItem.isProPlaceholder

    override fun areContentsTheSame(
        oldItem: ImageData,
        newItem: ImageData,
    ): Boolean = oldItem == newItem
}
