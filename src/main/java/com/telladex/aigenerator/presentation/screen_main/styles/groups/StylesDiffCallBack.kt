package com.telladex.aigenerator.presentation.screen_main.styles.groups

import androidx.recyclerview.widget.DiffUtil
import com.telladex.aigenerator.domain.entities.AiStyle

object StylesDiffCallBack : DiffUtil.ItemCallback<AiStyle>() {
    override fun areItemsTheSame(
        oldItem: AiStyle,
        newItem: AiStyle,
    ): Boolean = oldItem.id == newItem.id && oldItem.groupName == newItem.groupName

    override fun areContentsTheSame(
        oldItem: AiStyle,
        newItem: AiStyle,
    ): Boolean = oldItem == newItem
}
