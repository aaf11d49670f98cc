/*
 * Fills one group row with its title, a see-all label showing the total style count, see-all
 * clicks that report the group name, and a nested horizontal list. Each bind builds a new layout
 * manager and a new StyleAdapter. The row position is passed on to that adapter for its per-item
 * flag.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.groups

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.ItemRvAiGroupBinding
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.entities.StyleGroup

class StyleGroupViewHolder(private val binding: ItemRvAiGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        hasSub: Boolean,
        group: StyleGroup,
        onGroupClick: ((String) -> Unit)?,
        onItemClick: ((AiStyle) -> Unit)?,
        progressLiveData: LiveData<Int>,
        position: Int
    ) {
        binding.apply {
            tvGroupName.text = group.groupName
            tvSeeAll.text = root.context.getString(R.string.see_all, group.styles.size)

            ivSeeAll.setOnClickListener { onGroupClick?.invoke(group.groupName) }
            tvSeeAll.setOnClickListener { onGroupClick?.invoke(group.groupName) }

            setStylesRV(group, hasSub, onItemClick, progressLiveData, position)
        }
    }

    private fun setStylesRV(
        group: StyleGroup,
        hasSub: Boolean,
        onItemClick: ((AiStyle) -> Unit)?,
        progressLiveData: LiveData<Int>,
        position: Int
    ) {
        binding.rvStyles.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        val adapter = StyleAdapter(progressLiveData, position)
        // Only the first six styles are shown. A group of 10 shows 6 cards while the see-all label
        // still counts 10, and a smaller group shows all of its styles.
        adapter.setItems(group.styles.take(6), hasSub)
        adapter.onItemClick = onItemClick
        binding.rvStyles.adapter = adapter
    }
}
