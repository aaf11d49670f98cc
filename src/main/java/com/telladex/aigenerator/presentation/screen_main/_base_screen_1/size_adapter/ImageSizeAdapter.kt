/*
 * Lists SizeItem entries, diffed by SizeItemDiffCallBack, binding each with the optional click
 * handler and the stored subscription flag.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.size_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telladex.aigenerator.databinding.ItemImageSizeBinding

class ImageSizeAdapter : ListAdapter<SizeItem, ImageSizeViewHolder>(SizeItemDiffCallBack) {

    private var hasSub = false
    /**
     * May stay null; it is read at bind time, so set it before rows are bound.
     */
    var onItemClick: ((SizeItem) -> Unit)? = null

    fun setItems(items: List<SizeItem>, hasSub: Boolean) {
        submitList(items)
        // Assigned after submitList; each row binds with whatever value is stored when it binds.
        this.hasSub = hasSub
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSizeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemImageSizeBinding.inflate(inflater, parent, false)
        return ImageSizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageSizeViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick, hasSub)
    }
}
