/*
 * Binds the styles of one group into the horizontal list inside a group row. It passes item
 * clicks, the subscription flag and the shared progress LiveData to each StyleViewHolder. It calls
 * the holder's markCreated, markStarted and markDestroyed as holders are created, bound and
 * recycled.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.telladex.aigenerator.databinding.ItemRvAiGroupStyleBinding
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.presentation.screen_main.styles.see_all.AiStyleDiffCallBack

class StyleAdapter(private val progressLiveData: LiveData<Int>, private val groupPosition: Int) :
    ListAdapter<AiStyle, StyleViewHolder>(AiStyleDiffCallBack) {

    private var hasSub = false

    fun setItems(items: List<AiStyle>, hasSub: Boolean) {
        submitList(items)
        this.hasSub = hasSub
    }

    var onItemClick: ((AiStyle) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = ItemRvAiGroupStyleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StyleViewHolder(binding).apply { markCreated() }
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.markStarted()
        holder.bind(
            getItem(position),
            hasSub,
            onItemClick,
            progressLiveData,
            (groupPosition % 3) == (position % 3)
        )
    }

    override fun onViewRecycled(holder: StyleViewHolder) {
        super.onViewRecycled(holder)
        holder.markDestroyed()
    }
}
