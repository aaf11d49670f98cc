/*
 * Lists AiStyle tiles through StyleViewHolder and compares lists with AiStyleDiffCallBack.
 * setItems stores the list along with a hasSub flag that every bind passes down to decide the pro
 * badge.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telladex.aigenerator.databinding.ItemRvAiStyleBinding
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.presentation.screen_main.styles.see_all.AiStyleDiffCallBack

class StylesAdapter : ListAdapter<AiStyle, StyleViewHolder>(AiStyleDiffCallBack) {
    /**
     * One value shared by all rows. It is read only in onBindViewHolder, so it reaches rows as
     * they are bound.
     */
    private var hasSub = false
    fun setItems(items: List<AiStyle>, hasSub: Boolean) {
        submitList(items)
        this.hasSub = hasSub
    }
    /**
     * Captured by each row at bind time. Null makes taps do nothing.
     */
    var onItemClick : ((AiStyle)->Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(
            ItemRvAiStyleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, hasSub, onItemClick)
    }
}
