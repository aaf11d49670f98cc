/*
 * DiffUtil rules for AI models: items match by name alone, so two models sharing a name count as
 * one item; contents compare by equals.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.model_adapter

import androidx.recyclerview.widget.DiffUtil
import com.telladex.aigenerator.domain.entities.AiModel

object AiModelDiffCallBack : DiffUtil.ItemCallback<AiModel>() {
    override fun areItemsTheSame(
        oldItem: AiModel,
        newItem: AiModel,
    ): Boolean = oldItem.name == newItem.name

    override fun areContentsTheSame(
        oldItem: AiModel,
        newItem: AiModel,
    ): Boolean = oldItem == newItem
}
