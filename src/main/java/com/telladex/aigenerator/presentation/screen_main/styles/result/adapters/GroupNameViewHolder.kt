/*
 * Draws one group chip. It shows the item's name, tints the background by the selected flag, and
 * reports taps with the bound item.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result.adapters

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.ItemGroupNameBinding

class GroupNameViewHolder(private val binding: ItemGroupNameBinding) :
    RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GroupNameItem, onItemClick : ((GroupNameItem)->Unit)?){
            // The listener is replaced on every bind, so a reused row reports its current item and
            // not the one it showed before.
            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            binding.tvTitle.text = item.name
            // For example, selected = true picks selected_group. Any other value gets
            // not_selected_group, so every bind resets a tint left by earlier use.
            val color = if (item.selected) R.color.selected_group else R.color.not_selected_group
            binding.root.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, color)
        }
    }
