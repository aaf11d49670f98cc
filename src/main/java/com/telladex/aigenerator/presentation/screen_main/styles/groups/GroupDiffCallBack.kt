/*
 * DiffUtil rules for style groups: items match by group name, so a renamed group is a new item;
 * contents compare by equals.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.groups

import androidx.recyclerview.widget.DiffUtil
import com.telladex.aigenerator.domain.entities.StyleGroup

object GroupDiffCallBack : DiffUtil.ItemCallback<StyleGroup>() {
    override fun areItemsTheSame(
        oldItem: StyleGroup,
        newItem: StyleGroup,
    ): Boolean = oldItem.groupName == newItem.groupName

    override fun areContentsTheSame(
        oldItem: StyleGroup,
        newItem: StyleGroup,
    ): Boolean = oldItem == newItem
}
