/*
 * DiffUtil rules for style type items: items with the same type are one item, and a change
 * elsewhere in them counts as a content change.
 */
package com.telladex.aigenerator.presentation.screen_starts.adapters

import androidx.recyclerview.widget.DiffUtil
import com.telladex.aigenerator.domain.entities.ItemTypesOfStyles

object StylesDiffCallback : DiffUtil.ItemCallback<ItemTypesOfStyles>() {
    override fun areItemsTheSame(
        oldItem: ItemTypesOfStyles,
        newItem: ItemTypesOfStyles,
    ): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(
        oldItem: ItemTypesOfStyles,
        newItem: ItemTypesOfStyles,
    ): Boolean = oldItem == newItem
}
