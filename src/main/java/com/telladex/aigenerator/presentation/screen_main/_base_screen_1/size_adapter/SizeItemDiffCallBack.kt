/*
 * Matches rows by the wrapped item and compares contents only by the selected flag, so a row is
 * rebound only when its selection changes.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.size_adapter

import androidx.recyclerview.widget.DiffUtil

object SizeItemDiffCallBack : DiffUtil.ItemCallback<SizeItem>() {
    override fun areItemsTheSame(
        oldItem: SizeItem,
        newItem: SizeItem,
    ): Boolean = oldItem.item == newItem.item

    override fun areContentsTheSame(
        oldItem: SizeItem,
        newItem: SizeItem,
    ): Boolean = oldItem.selected == newItem.selected
}
