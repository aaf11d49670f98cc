/*
 * Compares GroupNameItem lists for DiffUtil, where the name identifies an item and a change in
 * selected alone marks its contents as changed.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result.adapters

import androidx.recyclerview.widget.DiffUtil

object GroupNameDiffCalBack : DiffUtil.ItemCallback<GroupNameItem>(){
    override fun areItemsTheSame(
        oldItem: GroupNameItem,
        newItem: GroupNameItem
    ): Boolean {
        return newItem.name == oldItem.name
    }

    override fun areContentsTheSame(
        oldItem: GroupNameItem,
        newItem: GroupNameItem
    ): Boolean {
        // The name check repeats areItemsTheSame, so only a differing selected flag returns false
        // here.
        return (newItem.selected == oldItem.selected) && (newItem.name == oldItem.name)
    }
}
