/*
 * Adapts a list of AiStyle tiles to SeeAllGroupViewHolder, which also receives a progress LiveData
 * given at construction. The adapter calls each holder in a fixed order: markCreated once after
 * inflation, markStarted before every bind, and markDestroyed when RecyclerView recycles it.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.see_all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.telladex.aigenerator.databinding.ItemRvAiSeeAllGroupStyleBinding
import com.telladex.aigenerator.domain.entities.AiStyle

/**
 * The same progressLiveData instance goes to every row's bind.
 */
class SeeAllGroupAdapter(private val progressLiveData: LiveData<Int>) :
    ListAdapter<AiStyle, SeeAllGroupViewHolder>(AiStyleDiffCallBack) {

    private var hasSub = false

    fun setItems(items: List<AiStyle>, hasSub: Boolean) {
        submitList(items)
        this.hasSub = hasSub
    }

    var onItemClick: ((AiStyle) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeeAllGroupViewHolder {
        val holder = SeeAllGroupViewHolder(
            ItemRvAiSeeAllGroupStyleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        holder.markCreated()

        return holder
    }

    override fun onBindViewHolder(holder: SeeAllGroupViewHolder, position: Int) {
        // This runs on every bind, including rebinds of a row that was never recycled. A pooled
        // holder can also get markStarted again after markDestroyed.
        holder.markStarted()
        val item = currentList[position]
        holder.bind(item, hasSub, onItemClick, progressLiveData)
    }

    override fun onViewRecycled(holder: SeeAllGroupViewHolder) {
        super.onViewRecycled(holder)

        // Runs after the superclass call, once for each recycling of this holder.
        holder.markDestroyed()
    }
}
