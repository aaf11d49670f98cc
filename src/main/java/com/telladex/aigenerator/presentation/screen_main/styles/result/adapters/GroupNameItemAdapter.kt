/*
 * Feeds GroupNameItem rows into a RecyclerView. ListAdapter compares submitted lists with
 * GroupNameDiffCalBack, each row inflates its own ItemGroupNameBinding, and each bind passes the
 * item and the click callback to GroupNameViewHolder.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telladex.aigenerator.databinding.ItemGroupNameBinding

class GroupNameItemAdapter : ListAdapter<GroupNameItem, GroupNameViewHolder>(GroupNameDiffCalBack){
    /**
     * Read at each bind and captured by that row's listener, so a value set later reaches only
     * rows bound afterwards. Null makes taps do nothing.
     */
    var onItemCLick : ((GroupNameItem)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupNameViewHolder {
        return GroupNameViewHolder(
            ItemGroupNameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GroupNameViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, onItemCLick)
    }
}
