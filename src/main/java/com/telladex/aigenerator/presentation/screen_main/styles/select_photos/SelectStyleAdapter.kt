/*
 * Shows AiStyle items, diffed with AiStyleDiffCallBack, and gives every bound holder the same
 * progress LiveData and the shared hasSub flag. Each holder gets markCreated when inflated,
 * markStarted on each bind and markDestroyed when recycled, so one holder can go through started
 * and destroyed many times.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter

import com.telladex.aigenerator.databinding.ItemVpAiStyleBinding
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.presentation.screen_main.styles.see_all.AiStyleDiffCallBack

class SelectStyleAdapter(
    private val progressLiveData: LiveData<Int>
) : ListAdapter<AiStyle, SelectStyleViewHolder>(AiStyleDiffCallBack) {

    /**
     * Read on every bind and stays false until setItems is first called.
     */
    private var hasSub: Boolean = false

    fun setItems(items: List<AiStyle>, hasSub: Boolean) {
        submitList(items)
        this.hasSub = hasSub
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectStyleViewHolder {
        val binding =
            ItemVpAiStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // markCreated runs once per holder, before any bind.
        return SelectStyleViewHolder(binding).also {
            it.markCreated()
        }
    }

    override fun onBindViewHolder(holder: SelectStyleViewHolder, position: Int) {
        // Called before each bind, including when a recycled holder is reused after markDestroyed.
        holder.markStarted()
        val current = getItem(position)
        holder.bind(current, hasSub, progressLiveData)
    }

    override fun onViewRecycled(holder: SelectStyleViewHolder) {
        super.onViewRecycled(holder)
        holder.markDestroyed()
    }

}
