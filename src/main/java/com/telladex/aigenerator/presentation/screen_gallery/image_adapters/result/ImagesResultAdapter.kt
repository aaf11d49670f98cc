/*
 * Shows generated results in a diff-based list with three item layouts. getItemViewType picks a
 * type from each item's flags, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder passes the item, its position and all callbacks to one shared holder type. List
 * updates go through ImagesResultDiffCallback.
 */
package com.telladex.aigenerator.presentation.screen_gallery.image_adapters.result

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.telladex.aigenerator.databinding.ItemRvImageInResultBinding
import com.telladex.aigenerator.databinding.ItemRvImageNsfwBinding
import com.telladex.aigenerator.databinding.ItemRvImageProBinding
import com.telladex.aigenerator.domain.entities.ImageData

class ImagesResultAdapter(
    private val onLoaded: (image: ImageData, imageView: ImageView) -> Unit,
    private val onClick: (image: ImageData) -> Unit,
    private val likedDislikedListener: (image: ImageData, isLiked: Boolean) -> Unit,
    private val isImageLikedSource: (image: ImageData) -> Boolean,
    private val reportImageListener: (image: ImageData) -> Unit
) : ListAdapter<ImageData, ImagesResultViewHolder>(ImagesResultDiffCallback) {

    private companion object {
        /**
         * These values only need to be distinct from each other. They act as view type keys.
         */
        const val TYPE_NORMAL = 112233
        const val TYPE_PRO_PLACEHOLDER = 556677
        const val TYPE_NSFW = 334455
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesResultViewHolder {
        val binding: ViewBinding = when (viewType) {
            TYPE_NSFW -> ItemRvImageNsfwBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TYPE_PRO_PLACEHOLDER -> ItemRvImageProBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ItemRvImageInResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ImagesResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagesResultViewHolder, position: Int) {
        val imageData = currentList[position]
        // The holder gets every callback whatever the layout, and uses only those its binding
        // supports.
        holder.bind(imageData, position, onLoaded, onClick, likedDislikedListener, reportImageListener, isImageLikedSource)
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when {
            // NSFW is checked first, so an item that is both NSFW and a pro placeholder gets the
            // NSFW layout.
            item.isNsfw -> TYPE_NSFW
            item.isProPlaceholder -> TYPE_PRO_PLACEHOLDER
            else -> TYPE_NORMAL
        }
    }
}
