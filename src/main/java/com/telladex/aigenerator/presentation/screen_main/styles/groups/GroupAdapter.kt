/*
 * Shows style groups as rows of a vertical list, each row holding its own horizontal list of
 * styles. Callers pass the groups and the subscription flag through setItems and set the two click
 * callbacks. Each bound row then receives these values, the shared progress LiveData and its own
 * position.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.telladex.aigenerator.databinding.ItemRvAiGroupBinding
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.entities.StyleGroup

class GroupAdapter(private val progressLiveData: LiveData<Int>) :
    ListAdapter<StyleGroup, StyleGroupViewHolder>(GroupDiffCallBack) {
    private var hasSub = false

    fun setItems(items: List<StyleGroup>, hasSub: Boolean) {
        submitList(items)
        this.hasSub = hasSub
    }

    var onGroupClick: ((String) -> Unit)? = null
    var onItemClick: ((AiStyle) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleGroupViewHolder {
        val binding = ItemRvAiGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StyleGroupViewHolder(binding)
    }

    /**
     * The callbacks and hasSub are read only when a row binds, so they must be set before binding
     * for that row to receive them.
     */
    override fun onBindViewHolder(holder: StyleGroupViewHolder, position: Int) {
        val item =getItem(position)
        holder.bind(hasSub, item, onGroupClick, onItemClick, progressLiveData, position)
    }
}
