/*
 * DiffUtil rules for photo type items: items match by type, so each type is one item across
 * updates and other changes only rebind it.
 */
package com.telladex.aigenerator.presentation.screen_starts.adapters

import androidx.recyclerview.widget.DiffUtil
import com.telladex.aigenerator.domain.entities.ItemTypesOfPhotos

object PhotosDiffCallback : DiffUtil.ItemCallback<ItemTypesOfPhotos>() {
    override fun areItemsTheSame(
        oldItem: ItemTypesOfPhotos,
        newItem: ItemTypesOfPhotos,
    ): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(
        oldItem: ItemTypesOfPhotos,
        newItem: ItemTypesOfPhotos,
    ): Boolean = oldItem == newItem
}
