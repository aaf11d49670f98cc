/*
 * DiffUtil rules for styles: items match on id and group name together, so one id in two groups
 * gives two items; contents compare by equals.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.see_all

import androidx.recyclerview.widget.DiffUtil
import com.telladex.aigenerator.domain.entities.AiStyle

object AiStyleDiffCallBack : DiffUtil.ItemCallback<AiStyle>() {
    override fun areItemsTheSame(
        oldItem: AiStyle,
        newItem: AiStyle,
    ): Boolean = oldItem.id == newItem.id && oldItem.groupName == newItem.groupName

    override fun areContentsTheSame(
        oldItem: AiStyle,
        newItem: AiStyle,
    ): Boolean = oldItem == newItem
}
