/*
 * Shows one AI style tile. Glide loads the item's imgAfter into the logo view, and a pro badge
 * appears only for pro styles when hasSub is false.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telladex.aigenerator.databinding.ItemRvAiStyleBinding
import com.telladex.aigenerator.domain.entities.AiStyle

class StyleViewHolder(private val binding: ItemRvAiStyleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AiStyle, hasSub:Boolean, onItemClick: ((AiStyle) -> Unit)?) {
        // For example, pro = true with hasSub = true gives INVISIBLE. INVISIBLE keeps the badge's
        // space, so the tile layout doesn't shift.
        binding.tvPro.visibility = if (item.pro && !hasSub){
            View.VISIBLE
        }else View.INVISIBLE
        binding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
        Glide.with(binding.root.context).load(item.imgAfter).into(binding.ivStyleLogo)
    }
}
